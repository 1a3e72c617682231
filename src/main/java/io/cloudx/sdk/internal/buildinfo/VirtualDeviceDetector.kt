/*
 * Treats the device as an emulator when any one of the fingerprint, model or hardware checks
 * matches the build properties.
 */
package io.cloudx.sdk.internal.buildinfo

import android.os.Build

internal object VirtualDeviceDetector {

    fun isVirtual(): Boolean = Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
}
