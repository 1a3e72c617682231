// Stand-in for SafeDK's Logger (SafeDK, an ad-quality SDK, is not served): it only logs.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
