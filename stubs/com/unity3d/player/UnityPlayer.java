// Stand-in for the Unity engine's UnityPlayer (Unity is the host program and can't be had here):
// only the static activity that Unity sets for its plug-ins.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The activity Unity runs in; the host sets it. */
    public static Activity currentActivity;
}
