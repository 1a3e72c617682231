/*
 * Reports which package installed the host app, through the older PackageManager call whose
 * deprecation warning is suppressed.
 */
package io.cloudx.sdk.internal.appinfo

import android.content.Context

internal class InstallSourceProvider(private val context: Context) {

    /**
     * The package of the store that installed the app, or null when it was side-loaded.
     */
    @Suppress("DEPRECATION")
    fun getInstallerPackage(): String? = context.packageManager.getInstallerPackageName(context.packageName)

    companion object {
        // Takes the application context so no Activity is retained.
        fun instance(context: Context) = InstallSourceProvider(context.applicationContext)
    }
}
