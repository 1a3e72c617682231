/*
 * Carries the app key, which CXSdk sends as bearer auth on the init request, and an optional
 * plugin version passed to SDKBlockProvider. Callers reach the builder only through builder().
 */
package io.cloudx.sdk

class CloudXInitializationConfiguration private constructor(
    val appKey: String,
    val pluginVersion: String?,
) {
    class Builder internal constructor(private val appKey: String) {
        private var pluginVersion: String? = null

        fun setPluginVersion(pluginVersion: String) = apply { this.pluginVersion = pluginVersion }

        fun build() = CloudXInitializationConfiguration(appKey, pluginVersion)
    }

    companion object {
        @JvmStatic
        fun builder(appKey: String) = Builder(appKey)
    }
}
