/*
 * Interface for interstitial and rewarded ads, with the listener type bounded by
 * CloudXInterstitialListener. CloudX builds both from CXFullscreenAd, and revenue goes to its own
 * listener.
 */
package io.cloudx.sdk

import android.app.Activity

/**
 * What interstitial and rewarded ads share; they differ only in their listener.
 */
interface CloudXFullscreenAd<L : CloudXInterstitialListener> {
    var listener: L?
    var revenueListener: CloudXAdRevenueListener?
    fun load()
    fun isAdReady(): Boolean
    fun show(activity: Activity, placement: String?, customData: String?)
    fun setExtraParameter(key: String, value: String?)
    fun destroy()
}
