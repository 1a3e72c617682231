// Stand-in for SafeDK's DetectTouchUtils (SafeDK, an ad-quality SDK, is not served): it only logs.
package com.safedk.android.analytics.brandsafety;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

public class DetectTouchUtils {
    public static void activityOnTouch(Activity activity, String sdkPackage, MotionEvent event) {
        Log.d("SafeDK", "activityOnTouch " + sdkPackage + " " + event.getActionMasked());
    }
}
