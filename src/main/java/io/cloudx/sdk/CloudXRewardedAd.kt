/*
 * Public rewarded type; CloudX.createRewarded returns an anonymous CXFullscreenAd implementing it.
 */
package io.cloudx.sdk

interface CloudXRewardedAd : CloudXFullscreenAd<CloudXRewardedListener>
