/*
 * Load and display callbacks that every ad listener extends; onAdLoadFailed carries the ad unit id
 * instead of a CloudXAd.
 */
package io.cloudx.sdk

/**
 * Callbacks shared by every ad format.
 */
interface CloudXAdListener {
    fun onAdLoaded(ad: CloudXAd)
    fun onAdLoadFailed(adUnitId: String, error: CloudXError)
    fun onAdDisplayed(ad: CloudXAd)
    fun onAdClicked(ad: CloudXAd)
}
