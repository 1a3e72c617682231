/*
 * Reads the host app's package name, version name and version code from the PackageManager on each
 * call.
 */
package io.cloudx.sdk.internal.appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

internal class AppInfoProvider(private val context: Context) {

    data class AppInfo(val packageName: String, val appVersion: String?, val versionCode: String?)

    fun getAppInfo(): AppInfo {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        /**
         * The long version code is turned into a string, so 42 becomes "42". versionName may be
         * null.
         */
        return AppInfo(
            packageName = context.packageName,
            appVersion = info.versionName,
            versionCode = PackageInfoCompat.getLongVersionCode(info).toString(),
        )
    }

    companion object {
        /**
         * Takes the application context so the provider keeps no Activity alive.
         */
        fun instance(context: Context) = AppInfoProvider(context.applicationContext)
    }
}
