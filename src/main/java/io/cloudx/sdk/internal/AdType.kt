/*
 * Internal ad types and their one-to-one mapping to the public CloudXAdFormat. The when has no
 * else, so a new AdType will not compile until it is mapped.
 */
package io.cloudx.sdk.internal

import io.cloudx.sdk.CloudXAdFormat

internal enum class AdType { Banner, MREC, Interstitial, Rewarded, Native }

internal fun AdType.toCloudXAdFormat(): CloudXAdFormat = when (this) {
    AdType.Banner -> CloudXAdFormat.BANNER
    AdType.MREC -> CloudXAdFormat.MREC
    AdType.Interstitial -> CloudXAdFormat.INTERSTITIAL
    AdType.Rewarded -> CloudXAdFormat.REWARDED
    AdType.Native -> CloudXAdFormat.NATIVE
}
