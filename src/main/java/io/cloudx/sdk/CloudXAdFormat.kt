/*
 * Public ad formats carried in CloudXAd; AdType.toCloudXAdFormat maps to them.
 */
package io.cloudx.sdk

enum class CloudXAdFormat { BANNER, MREC, INTERSTITIAL, REWARDED, NATIVE }
