/*
 * Holds the device, app, screen and network facts sent in each bid request, and writes them as one
 * flat JSON object with one key per field.
 */
package io.cloudx.sdk.internal.wire.v2

import org.json.JSONObject

/**
 * Device and app data sent in every bid request.
 */
internal data class SDKBlock(
    val bundleId: String,
    val appVersion: String?,
    val storeUrl: String?,
    val sdkVersion: String,
    val sdkExtVersion: String?,
    val os: String,
    val osVersion: String,
    val manufacturer: String,
    val model: String,
    val deviceType: String,
    val language: String,
    val userAgent: String,
    val screenWidthPx: Int,
    val screenHeightPx: Int,
    val screenDpi: Int,
    val screenDensity: Float,
    val connectionType: Int,
    val dataConnectionType: String?,
    val isVirtualDevice: Boolean,
    val apiLevel: Int,
    val utcOffsetMinutes: Int,
    val appVersionCode: String?,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("bundleId", bundleId)
        .put("appVersion", appVersion)
        .put("storeUrl", storeUrl)
        .put("sdkVersion", sdkVersion)
        .put("sdkExtVersion", sdkExtVersion)
        .put("os", os)
        .put("osVersion", osVersion)
        .put("manufacturer", manufacturer)
        .put("model", model)
        .put("deviceType", deviceType)
        .put("language", language)
        .put("userAgent", userAgent)
        .put("screenWidthPx", screenWidthPx)
        .put("screenHeightPx", screenHeightPx)
        .put("screenDpi", screenDpi)
        .put("screenDensity", screenDensity.toDouble())
        .put("connectionType", connectionType)
        .put("dataConnectionType", dataConnectionType)
        .put("isVirtualDevice", isVirtualDevice)
        .put("apiLevel", apiLevel)
        .put("utcOffsetMinutes", utcOffsetMinutes)
        .put("appVersionCode", appVersionCode)
}
