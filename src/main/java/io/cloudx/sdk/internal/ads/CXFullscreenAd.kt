/*
 * Drives one full-screen ad unit through load, show and destroy on a main-thread coroutine scope.
 * load resolves the ad unit from the SDK config, builds the AdLoader once and keeps the winning
 * MraidAdapterWrapper in loadedAd. show takes that wrapper out, records the impression, fires the
 * display and revenue callbacks, shows the web view and destroys it afterwards. The publisher's
 * extra parameters are read each time an auction runs, so changes apply to the next load.
 */
package io.cloudx.sdk.internal.ads

import android.app.Activity
import android.content.Context
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXFullscreenAd
import io.cloudx.sdk.CloudXInterstitialListener
import io.cloudx.sdk.CloudXRewardedListener
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.renderer.mraid.MraidAdActivity
import io.cloudx.sdk.internal.toCloudXAdFormat
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The one implementation of interstitial and rewarded ads. A loaded ad is shown once, full screen
 * through MraidAdActivity; a rewarded one rewards the user when it is closed.
 */
internal open class CXFullscreenAd<L : CloudXInterstitialListener>(
    private val context: Context,
    private val adUnitId: String,
    private val adType: AdType,
) : CloudXFullscreenAd<L> {

    override var listener: L? = null
    override var revenueListener: CloudXAdRevenueListener? = null

    private val logger = CXLogger.forComponent("CXFullscreenAd")
    private val scope = ThreadUtils.createMainScope("CXFullscreenAd")
    private val extraParameters = mutableMapOf<String, String>()
    /**
     * Created on the first load that finds the SDK and ad unit, then reused by every later load of
     * this object.
     */
    private var adLoader: AdLoader<MraidAdapterWrapper>? = null

    /**
     * Set by load and cleared by show or destroy; isAdReady and show read it, and a wrapper taken
     * by show is never shown again.
     */
    @Volatile
    private var loadedAd: MraidAdapterWrapper? = null

    override fun load() {
        scope.launch {
            // Both lookups fail through onLoadFailed and the listener, so load never throws for an
            // uninitialized SDK or an unknown id.
            val sdk = CXSdk.getInstanceOrNull()?.sdkContext
                ?: return@launch onLoadFailed(CloudXError(CloudXError.Code.NOT_INITIALIZED, "SDK is not initialized"))
            val adUnit = sdk.config.adUnits[adUnitId]
                ?: return@launch onLoadFailed(CloudXError(CloudXError.Code.INVALID_AD_UNIT, "Unknown ad unit $adUnitId"))
            // The extras lambda copies the map when the auction asks for it, not now.
            val loader = adLoader ?: MraidAdLoaderFactory.create(sdk, context, adUnit, adType) { extraParameters.toMap() }
                .also { adLoader = it }
            when (val result = loader.load()) {
                is CXResult.Failure -> onLoadFailed(result.error)
                is CXResult.Success -> {
                    // A newer win replaces an unshown ad, whose web view is released first.
                    loadedAd?.destroy()
                    loadedAd = result.value
                    // Placement is unknown until show, so the loaded-ad description carries none.
                    listener?.onAdLoaded(result.value.ad(null))
                }
            }
        }
    }

    private fun onLoadFailed(error: CloudXError) {
        logger.w("Load of $adUnitId failed: $error")
        listener?.onAdLoadFailed(adUnitId, error)
    }

    override fun isAdReady() = loadedAd != null

    override fun show(activity: Activity, placement: String?, customData: String?) {
        val wrapper = loadedAd
        if (wrapper == null) {
            logger.w("show called but no ad is ready for $adUnitId")
            listener?.onAdDisplayFailed(
                CloudXAd(adUnitId, adType.toCloudXAdFormat(), null, placement, 0.0),
                CloudXError(CloudXError.Code.AD_NOT_READY, "No ad is ready for $adUnitId")
            )
            return
        }
        // Cleared before anything else, so a second show call fails with AD_NOT_READY instead of
        // showing the same ad twice.
        loadedAd = null
        val ad = wrapper.ad(placement)
        wrapper.webView.onClick = { listener?.onAdClicked(ad) }
        // Order is impression tracking, display and revenue callbacks, the activity, then reward
        // and hidden. Cancelling the scope through destroy stops the remaining steps.
        scope.launch {
            wrapper.trackImpression(placement, customData)
            listener?.onAdDisplayed(ad)
            revenueListener?.onAdRevenuePaid(ad)
            try {
                // The finally destroys the web view even when showing throws or the coroutine is
                // cancelled.
                MraidAdActivity.show(activity, wrapper.webView)
            } finally {
                wrapper.destroy()
            }
            // The reward goes only to rewarded units whose listener implements
            // CloudXRewardedListener.
            if (adType == AdType.Rewarded) (listener as? CloudXRewardedListener)?.onUserRewarded(ad)
            listener?.onAdHidden(ad)
        }
    }

    override fun setExtraParameter(key: String, value: String?) {
        // A null value removes the key, so no empty entry reaches the bid request.
        if (value == null) extraParameters.remove(key) else extraParameters[key] = value
    }

    /**
     * After this, pending loads and shows stop and the object cannot load again, since its scope
     * stays cancelled.
     */
    override fun destroy() {
        scope.cancel()
        loadedAd?.destroy()
        loadedAd = null
    }
}
