/*
 * Thin entry point for native ads: load delegates straight to the ad unit's AdLoader and returns
 * its winning NativeAdapterWrapper or its failure.
 */
package io.cloudx.sdk.internal.ads.nativead

import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.util.CXResult

/**
 * Loads native ads for one ad unit, one auction per load.
 */
class NativeManager internal constructor(
    private val adUnitId: String,
    private val adLoader: AdLoader<NativeAdapterWrapper>,
) {
    internal suspend fun load(): CXResult<NativeAdapterWrapper> = adLoader.load()
}
