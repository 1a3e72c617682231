/*
 * Public interstitial type; CloudX.createInterstitial returns an anonymous CXFullscreenAd
 * implementing it.
 */
package io.cloudx.sdk

interface CloudXInterstitialAd : CloudXFullscreenAd<CloudXInterstitialListener>
