/*
 * Contract a network implements for native ads. nativeAdView is nullable, so an adapter may offer
 * no view.
 */
package io.cloudx.sdk.adapter

import android.view.View

/**
 * A network's native ad. It reports through the listener in its params.
 */
interface CloudXNativeAdAdapter {
    val nativeAdView: View?
    fun load()
    fun destroy()
}
