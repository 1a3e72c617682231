/*
 * Revenue callback, set apart from the ad listeners; CloudXAdView fires it after onAdDisplayed.
 */
package io.cloudx.sdk

interface CloudXAdRevenueListener {
    fun onAdRevenuePaid(ad: CloudXAd)
}
