/*
 * Rewarded ad listener: the interstitial callbacks plus the reward callback.
 */
package io.cloudx.sdk

/**
 * onUserRewarded arrives when a displayed rewarded ad is closed, before onAdHidden.
 */
interface CloudXRewardedListener : CloudXInterstitialListener {
    fun onUserRewarded(ad: CloudXAd)
}
