/*
 * Finds native ad adapter factories by reflection at runtime and wraps them in an AdapterFactories
 * value keyed by AdNetwork. discover tries one class name per network, keeps the networks whose
 * class loads, and logs the networks it found.
 */
package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.adapter.CloudXNativeAdAdapterFactory
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger

/**
 * The network adapter factories present in the app, keyed by network.
 */
class AdapterFactories internal constructor(
    internal val nativeAds: Map<AdNetwork, CloudXNativeAdAdapterFactory>,
) {
    internal companion object {
        /**
         * A network's native factory is an object named
         * io.cloudx.adapter.<network>.<Network>NativeAdFactory; a network whose adapter module is
         * not on the class path has none.
         */
        fun discover() = AdapterFactories(AdNetwork.entries.mapNotNull { network ->
            val className = "io.cloudx.adapter.${network.name.lowercase()}.${network.name}NativeAdFactory"
            try {
                // A Kotlin object exposes its single instance as the static INSTANCE field, so
                // get(null) reads it without a receiver.
                network to Class.forName(className).getField("INSTANCE").get(null) as CloudXNativeAdAdapterFactory
            } catch (e: ClassNotFoundException) {
                // Only a missing class counts as an absent adapter, and mapNotNull drops that
                // network; other reflection errors are not caught here.
                null
            }
        }.toMap().also { CXLogger.forComponent("AdapterFactories").i("Native adapters: ${it.keys}") })
    }
}
