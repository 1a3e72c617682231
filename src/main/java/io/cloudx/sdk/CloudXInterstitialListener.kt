/*
 * Adds display failure and hidden callbacks to the shared ad callbacks.
 */
package io.cloudx.sdk

interface CloudXInterstitialListener : CloudXAdListener {
    fun onAdDisplayFailed(ad: CloudXAd, error: CloudXError)
    fun onAdHidden(ad: CloudXAd)
}
