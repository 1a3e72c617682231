package io.cloudx.sdk.internal.wire.v2

import android.content.Context

import io.cloudx.sdk.internal.appinfo.AppInfoProvider
import io.cloudx.sdk.internal.appinfo.InstallSourceProvider
import io.cloudx.sdk.internal.buildinfo.VirtualDeviceDetector
import io.cloudx.sdk.internal.connectioninfo.ConnectionInfoProvider
import io.cloudx.sdk.internal.connectioninfo.toOrtbConnectionType
import io.cloudx.sdk.internal.deviceinfo.DeviceInfoProvider
import io.cloudx.sdk.internal.httpclient.UserAgentProvider
import io.cloudx.sdk.internal.screen.ScreenInfoProvider

import java.util.Date
import java.util.TimeZone

/**
 * Builds the SDK block from injected providers, each defaulting to its context-based instance. The
 * virtual-device check and the UTC offset are functions called on every create(), so tests can
 * swap them and a time-zone change is seen on the next call. The offset uses TimeZone.getOffset at
 * the current time, so daylight saving is included. Integer division truncates toward zero, so
 * 19,800,000 ms gives 330 and -12,600,000 ms gives -210.
 */
internal class SDKBlockProvider(
    private val context: Context,
    private val sdkVersion: String = "4.1.3",
    private val pluginVersion: String? = null,
    private val appInfoProvider: AppInfoProvider = AppInfoProvider.instance(context),
    private val deviceInfoProvider: DeviceInfoProvider = DeviceInfoProvider.instance(context),
    private val screenInfoProvider: ScreenInfoProvider = ScreenInfoProvider.instance(context),
    private val connectionInfoProvider: ConnectionInfoProvider = ConnectionInfoProvider.instance(context),
    private val userAgentProvider: UserAgentProvider = UserAgentProvider.instance(context),
    private val installSourceProvider: InstallSourceProvider = InstallSourceProvider.instance(context),
    private val isVirtualDevice: () -> Boolean = VirtualDeviceDetector::isVirtual, // Lambda for injection
    private val utcOffsetMinutes: () -> Int = {
        val timeZone = TimeZone.getDefault()
        val offsetMilliseconds = timeZone.getOffset(Date().time)
        offsetMilliseconds / 60000 // Convert milliseconds to minutes
    }
) {
    /**
     * Gathers device and application SDK information asynchronously.
     *
     * This function is a suspending function that collects information from providers
     * and builds the SDK block. It gathers data such as bundle ID, app version, version code,
     * installer package, SDK version, plugin version, OS, manufacturer, model, device type, language,
     * user agent, screen width, height, DPI, density, connection type, mobile carrier,
     * virtual device flag, API level and UTC offset.
     */
    suspend fun create(): SDKBlock {
        // Data gathering
        val appInfo = appInfoProvider.getAppInfo()
        // Providers are queried on each call, not at construction. Blank carrier names and null or
        // blank version codes become null rather than empty strings. deviceType is only ever
        // "tablet" or "phone".
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        val screenInfo = screenInfoProvider.getScreenInfo()

        // Get install source
        val installerPackage = installSourceProvider.getInstallerPackage()

        // Return the populated SDKBlock instance
        return SDKBlock(
            bundleId = appInfo.packageName,
            appVersion = appInfo.appVersion,
            storeUrl = installerPackage,
            sdkVersion = sdkVersion,
            sdkExtVersion = pluginVersion,
            os = deviceInfo.os,
            osVersion = deviceInfo.osVersion,
            manufacturer = deviceInfo.manufacturer,
            model = deviceInfo.model,
            deviceType = if (deviceInfo.isTablet) "tablet" else "phone",
            language = deviceInfo.language,
            userAgent = userAgentProvider.getUserAgent(),
            screenWidthPx = screenInfo.widthPx,
            screenHeightPx = screenInfo.heightPx,
            screenDpi = screenInfo.densityDpi,
            screenDensity = screenInfo.density,
            connectionType = connectionInfoProvider.getConnectionInfo()?.type.toOrtbConnectionType(),
            dataConnectionType = deviceInfo.mobileCarrier.takeIf { it.isNotBlank() }, // i.e. carrier
            isVirtualDevice = isVirtualDevice(),
            apiLevel = deviceInfo.apiLevel,
            utcOffsetMinutes = utcOffsetMinutes(),
            appVersionCode = appInfo.versionCode.takeIf { it?.isNotBlank() == true },
        )
    }
}
