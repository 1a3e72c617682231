/*
 * Gathers device facts from Build, the current configuration, the default locale and
 * TelephonyManager into one DeviceInfo on each call.
 */
package io.cloudx.sdk.internal.deviceinfo

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

internal class DeviceInfoProvider(private val context: Context) {

    data class DeviceInfo(
        val os: String,
        val osVersion: String,
        val manufacturer: String,
        val model: String,
        val isTablet: Boolean,
        val language: String,
        val mobileCarrier: String,
        val apiLevel: Int,
    )

    /**
     * The device counts as a tablet when its smallest screen width is at least 600 dp: 411 dp does
     * not, 800 dp does. The carrier is empty when there is no TelephonyManager or no operator
     * name.
     */
    fun getDeviceInfo() = DeviceInfo(
        os = "android",
        osVersion = Build.VERSION.RELEASE,
        manufacturer = Build.MANUFACTURER,
        model = Build.MODEL,
        isTablet = context.resources.configuration.smallestScreenWidthDp >= 600,
        language = Locale.getDefault().language,
        mobileCarrier = context.getSystemService(TelephonyManager::class.java)?.networkOperatorName.orEmpty(),
        apiLevel = Build.VERSION.SDK_INT,
    )

    companion object {
        /**
         * Takes the application context so no Activity is retained.
         */
        fun instance(context: Context) = DeviceInfoProvider(context.applicationContext)
    }
}
