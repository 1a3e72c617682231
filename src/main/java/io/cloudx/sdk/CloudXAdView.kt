/*
 * Manages a FrameLayout that holds at most one ad at a time. load starts a coroutine that calls
 * loadOnce, then waits the refresh interval and loads again, until auto-refresh is off or no
 * interval can be found. loadOnce takes either a native path through a NativeManager or an MRAID
 * path through an AdLoader; each is created on first use and then reused. A successful load clears
 * the old ad before adding the new view. MRAID impressions are tracked once per ad, by whichever
 * of loadOnce, attachment or a visibility change first finds the view shown.
 */
package io.cloudx.sdk

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.ads.MraidAdLoaderFactory
import io.cloudx.sdk.internal.ads.MraidAdapterWrapper
import io.cloudx.sdk.internal.ads.nativead.NativeAdapterWrapper
import io.cloudx.sdk.internal.ads.nativead.NativeManager
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows banner, MREC or native ads of one ad unit. After a load it reloads every refreshSeconds of
 * the ad unit until auto-refresh is stopped. Banner and MREC ads count an impression when they are
 * on screen; native ads when their network reports one. Use it on the main thread.
 */
class CloudXAdView internal constructor(
    context: Context,
    private val adUnitId: String,
    private val adType: AdType,
) : FrameLayout(context) {

    private val logger = CXLogger.forComponent("CloudXAdView")
    private val scope = ThreadUtils.createMainScope("CloudXAdView")
    private var listener: CloudXAdViewListener? = null
    private var revenueListener: CloudXAdRevenueListener? = null
    private var placement: String? = null
    private var customData: String? = null
    private val extraParameters = mutableMapOf<String, String>()
    /**
     * Read only after each delay. Turning it off lets the pending wait finish and then ends the
     * loop without loading. load still loads once even while it is off.
     */
    private var autoRefresh = true
    /**
     * The single running cycle. launchRefreshCycle cancels it before starting another, so two
     * loops never run side by side.
     */
    private var refreshJob: Job? = null
    /**
     * Created on the first load and kept. Placement, custom data and extra parameters reach loads
     * through lambdas evaluated at each request, so later setter calls apply to the next load.
     */
    private var mraidLoader: AdLoader<MraidAdapterWrapper>? = null
    private var nativeManager: NativeManager? = null
    private var mraidAd: MraidAdapterWrapper? = null
    private var nativeAd: NativeAdapterWrapper? = null
    /**
     * Reset by clearAd, so each new ad gets exactly one impression.
     */
    private var impressionTracked = false

    /**
     * Also updates the current native ad, which reports its own callbacks. The MRAID click handler
     * reads this field at click time, so it needs no update.
     */
    fun setListener(listener: CloudXAdViewListener?) {
        this.listener = listener
        nativeAd?.listener = listener
    }

    fun setRevenueListener(revenueListener: CloudXAdRevenueListener?) {
        this.revenueListener = revenueListener
        nativeAd?.revenueListener = revenueListener
    }

    fun setPlacement(placement: String?) {
        this.placement = placement
    }

    fun setCustomData(customData: String?) {
        this.customData = customData
    }

    fun setExtraParameter(key: String, value: String?) {
        // A null value removes the key, so it is left out of the next request.
        if (value == null) extraParameters.remove(key) else extraParameters[key] = value
    }

    /** Loads an ad now, then keeps refreshing while auto-refresh is on. */
    fun load() = launchRefreshCycle(loadFirst = true)

    /**
     * Restarts only when no cycle is active and an ad is loaded. It begins with a wait rather than
     * an immediate load. With no ad loaded it only sets the flag, and load is still needed.
     */
    fun startAutoRefresh() {
        autoRefresh = true
        if (refreshJob?.isActive != true && (mraidAd != null || nativeAd != null)) launchRefreshCycle(loadFirst = false)
    }

    /**
     * Does not cancel the job. A load in progress finishes, and the loop ends after its current
     * wait.
     */
    fun stopAutoRefresh() {
        autoRefresh = false
    }

    fun destroy() {
        // Cancelling first stops the refresh loop and any load in progress before the current ad
        // is removed and destroyed.
        scope.cancel()
        clearAd()
    }

    private fun launchRefreshCycle(loadFirst: Boolean) {
        refreshJob?.cancel()
        // A null interval ends the loop. Example: refreshSeconds 30 gives 30000 ms, then a delay,
        // then another loadOnce if auto-refresh is still on.
        refreshJob = scope.launch {
            var refreshMillis = if (loadFirst) loadOnce() else currentRefreshMillis()
            while (refreshMillis != null) {
                delay(refreshMillis)
                if (!autoRefresh) break
                refreshMillis = loadOnce()
            }
        }
    }

    /**
     * Null when there is no sdkContext, the id is unknown, or the unit is not a ViewUnit.
     * Otherwise it is seconds times 1000, so 15 becomes 15000.
     */
    private fun currentRefreshMillis() =
        (CXSdk.getInstanceOrNull()?.sdkContext?.config?.adUnits?.get(adUnitId) as? Config.AdUnit.ViewUnit)
            ?.refreshSeconds?.times(1000L)

    /** Returns the time to the next refresh, or null when there is no ad unit to refresh. */
    private suspend fun loadOnce(): Long? {
        // In this case currentRefreshMillis is also null, so the failure is reported and the loop
        // stops.
        val sdk = CXSdk.getInstanceOrNull()?.sdkContext
            ?: return onLoadFailed(CloudXError(CloudXError.Code.NOT_INITIALIZED, "SDK is not initialized"))
        // Catches an unknown id or a non-view unit. currentRefreshMillis returns null for the same
        // cases, so the cycle ends after one report.
        val adUnit = sdk.config.adUnits[adUnitId] as? Config.AdUnit.ViewUnit
            ?: return onLoadFailed(CloudXError(CloudXError.Code.INVALID_AD_UNIT, "Unknown ad unit $adUnitId"))
        if (adUnit is Config.AdUnit.Native) {
            // The fifth lambda is passed as a constant null.
            val manager = nativeManager ?: sdk.nativeManagerFactory.createNativeManager(
                adUnit, { placement }, { customData }, { extraParameters.toMap() }, { null }
            ).also { nativeManager = it }
            // A failed load leaves the current ad on screen, because clearAd runs only on success.
            when (val result = manager.load()) {
                is CXResult.Failure -> onLoadFailed(result.error)
                is CXResult.Success -> result.value.let { ad ->
                    clearAd()
                    nativeAd = ad
                    ad.listener = listener
                    ad.revenueListener = revenueListener
                    // For native ads, onAdLoaded fires before the view is added. If the ad has no
                    // view, nothing is added.
                    listener?.onAdLoaded(ad.ad)
                    ad.view?.let { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }
                }
            }
        } else {
            // The lambda copies extraParameters at each request, so the loader never sees later
            // changes in the middle of a request.
            val loader = mraidLoader ?: MraidAdLoaderFactory.create(sdk, context, adUnit, adType) { extraParameters.toMap() }
                .also { mraidLoader = it }
            when (val result = loader.load()) {
                is CXResult.Failure -> onLoadFailed(result.error)
                is CXResult.Success -> result.value.let { ad ->
                    clearAd()
                    mraidAd = ad
                    // Reads listener and placement when the click happens, so changes made after
                    // the load still apply.
                    ad.webView.onClick = { listener?.onAdClicked(ad.ad(placement)) }
                    val density = resources.displayMetrics.density
                    // MREC gets 300x250 dp and any other type here gets 320x50 dp. The density
                    // scales dp to px, and toInt truncates: at density 2.75, 320x50 becomes
                    // 880x137 px.
                    val (widthDp, heightDp) = if (adType == AdType.MREC) 300 to 250 else 320 to 50
                    addView(ad.webView, LayoutParams((widthDp * density).toInt(), (heightDp * density).toInt()))
                    listener?.onAdLoaded(ad.ad(placement))
                    // Tracks at once if the view is already attached and shown. Otherwise
                    // onAttachedToWindow or onVisibilityChanged does it later.
                    trackImpressionIfShown()
                }
            }
        }
        // Returned even when the load failed, so a known ad unit keeps retrying at its own
        // interval.
        return adUnit.refreshSeconds * 1000L
    }

    /**
     * Returns currentRefreshMillis so the early exits in loadOnce can return its result directly.
     */
    private fun onLoadFailed(error: CloudXError): Long? {
        logger.w("Load of $adUnitId failed: $error")
        listener?.onAdLoadFailed(adUnitId, error)
        return currentRefreshMillis()
    }

    /**
     * Views are removed before the ads are destroyed, and the impression flag is reset for
     * whatever ad comes next.
     */
    private fun clearAd() {
        removeAllViews()
        mraidAd?.destroy()
        nativeAd?.destroy()
        mraidAd = null
        nativeAd = null
        impressionTracked = false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        trackImpressionIfShown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trackImpressionIfShown()
    }

    /**
     * Only MRAID ads are counted here. isShown needs this view and all its ancestors to be visible
     * and attached to a window.
     */
    private fun trackImpressionIfShown() {
        val ad = mraidAd ?: return
        if (impressionTracked || !isShown) return
        // Set before the callbacks, so a listener that changes visibility cannot cause a second
        // impression.
        impressionTracked = true
        ad.trackImpression(placement, customData)
        listener?.onAdDisplayed(ad.ad(placement))
        revenueListener?.onAdRevenuePaid(ad.ad(placement))
    }
}
