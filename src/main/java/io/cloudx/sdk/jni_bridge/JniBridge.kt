/*
 * Forwards static calls from a native or plugin layer to the CloudX SDK. Almost every call is
 * logged and then queued as a coroutine on the Android main thread, so it returns at once and its
 * work runs later, in call order. Interstitial and rewarded ads are cached one per ad unit ID. A
 * load creates and stores the ad on first use, and any extra parameters buffered before then are
 * replayed onto it. Show, destroy and readiness checks act only on cached ads. Banner and MREC
 * calls are handed to two view managers, and arbiter bids arrive as JSON that falls back to a NONE
 * result.
 */
package io.cloudx.sdk.jni_bridge

import android.app.Activity
import android.content.Context
import io.cloudx.sdk.CloudX
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXAdViewListener
import io.cloudx.sdk.CloudXArbiterConfiguration
import io.cloudx.sdk.CloudXArbiterListener
import io.cloudx.sdk.CloudXArbiterPlatform
import io.cloudx.sdk.CloudXArbiterResult
import io.cloudx.sdk.CloudXInitializationConfiguration
import io.cloudx.sdk.CloudXInitializationListener
import io.cloudx.sdk.CloudXInterstitialAd
import io.cloudx.sdk.CloudXInterstitialListener
import io.cloudx.sdk.CloudXLogLevel
import io.cloudx.sdk.CloudXRewardedAd
import io.cloudx.sdk.CloudXRewardedListener
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.jni_bridge.internal.ArbiterBidJsonParser
import io.cloudx.sdk.jni_bridge.internal.JniAdViewManager
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")
object JniBridge {

    /**
     * The scope is built on first use. Every launched block runs on the main thread, so SDK and
     * view calls happen there while the caller's thread returns before the work is done.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main) }

    private val logger = CXLogger.forComponent("JniBridge")

    // Keyed by ad unit ID.
    internal val interstitials = Collections.synchronizedMap(mutableMapOf<String, CloudXInterstitialAd>())
    /**
     * This map is synchronized because isInterstitialReady and isRewardedReady read the ad maps on
     * the caller's thread while the coroutines write them on the main thread. Loading the same ID
     * again reuses its entry instead of creating a second ad.
     */
    internal val rewardedAds = Collections.synchronizedMap(mutableMapOf<String, CloudXRewardedAd>())

    // Extra parameters set before the ad object exists; flushed in createAndStoreInterstitial/Rewarded.
    internal val pendingInterstitialExtraParameters =
        Collections.synchronizedMap(mutableMapOf<String, MutableMap<String, String>>())
    /**
     * A null value removes the key instead of storing null, and the inner map is dropped once it
     * is empty, so no empty map is kept for an ad unit.
     */
    internal val pendingRewardedExtraParameters =
        Collections.synchronizedMap(mutableMapOf<String, MutableMap<String, String>>())

    // ---------------------------------------------------------------------------
    // Banner / MREC ad view managers
    // ---------------------------------------------------------------------------

    private val bannerManager by lazy { JniAdViewManager(false) }
    /**
     * Banner calls go to bannerManager and MREC calls go to mrecManager. Both are built lazily,
     * first touched inside a main-thread coroutine.
     */
    private val mrecManager   by lazy { JniAdViewManager(true) }

    // Returned when there are no valid bids or the SDK call fails.
    private val NONE_ARBITER_RESULT = object : CloudXArbiterResult {
        override val id = ""
        override val platform = CloudXArbiterPlatform.NONE
        // The fallback has no bid ID and no extras, and this one shared instance is passed to
        // every fallback completion.
        override val bidId: String? = null
        override val extras: Map<String, String> = emptyMap()
    }

    // ---------------------------------------------------------------------------
    // CloudX singleton API
    // ---------------------------------------------------------------------------

    @JvmStatic
    fun getVersion(): String = CloudX.getVersion()

    @JvmStatic
    fun isInitialized(): Boolean = CloudX.isInitialized()

    /**
     * The listener is handed straight to CloudX.initialize, so the SDK reports the outcome itself.
     * If pluginVersion is null, setPluginVersion is skipped and the builder keeps its own value.
     */
    @JvmStatic
    fun initialize(
        context: Context,
        appKey: String,
        pluginVersion: String?,
        listener: CloudXInitializationListener
    ) {
        scope.launch {
            logger.i("initialize(appKey=$appKey, pluginVersion=$pluginVersion)")
            val options = CloudXInitializationConfiguration.builder(appKey).apply {
                pluginVersion?.let { setPluginVersion(it) }
            }.build()
            CloudX.initialize(context, options, listener)
        }
    }

    @JvmStatic
    fun setMinLogLevel(logLevelName: String) {
        scope.launch {
            // An unknown log level name is logged as an error and the current SDK setting is kept.
            logger.i("setMinLogLevel(logLevelName=$logLevelName)")
            // The name is matched case-insensitively against the enum names, so a lower- or
            // mixed-case name resolves to the same entry as its upper-case form.
            val level = CloudXLogLevel.entries.find { it.name.equals(logLevelName, ignoreCase = true) }
                ?: return@launch logger.e("setMinLogLevel: Invalid log level name: $logLevelName")
            CloudX.setMinLogLevel(level)
        }
    }

    @JvmStatic
    fun setHasUserConsentState(state: Int) {
        scope.launch {
            // The plugin side sends a tri-state int. For example, 1 gives true, -1 gives null, and
            // an out-of-range value such as 5 is logged as an error and also gives null, so the
            // SDK receives null for both.
            val value = toPrivacyFlag("setHasUserConsentState", state)
            logger.i("setHasUserConsent(hasUserConsent=$value)")
            CloudX.setHasUserConsent(value)
        }
    }

    @JvmStatic
    fun setDoNotSellState(state: Int) {
        scope.launch {
            val value = toPrivacyFlag("setDoNotSellState", state)
            logger.i("setDoNotSell(doNotSell=$value)")
            CloudX.setDoNotSell(value)
        }
    }

    @JvmStatic
    fun setHashedUserId(hashedUserId: String) {
        scope.launch {
            logger.i("setHashedUserId(hashedUserId=$hashedUserId)")
            CloudX.setHashedUserId(hashedUserId)
        }
    }

    @JvmStatic
    fun setUserKeyValue(key: String, value: String) {
        scope.launch {
            logger.i("setUserKeyValue(key=$key, value=$value)")
            CloudX.setUserKeyValue(key, value)
        }
    }

    @JvmStatic
    fun setAppKeyValue(key: String, value: String) {
        scope.launch {
            logger.i("setAppKeyValue(key=$key, value=$value)")
            CloudX.setAppKeyValue(key, value)
        }
    }

    @JvmStatic
    fun clearAllKeyValues() {
        scope.launch {
            logger.i("clearAllKeyValues()")
            CloudX.clearAllKeyValues()
        }
    }

    // ---------------------------------------------------------------------------
    // Banner / MREC manager methods
    // ---------------------------------------------------------------------------

    @JvmStatic
    fun createBanner(
        activity: Activity,
        adUnitId: String,
        position: String,
        listener: CloudXAdViewListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        // Each banner method only logs and forwards to bannerManager. Because launches run in the
        // order they were queued, a load or show called right after createBanner runs after the
        // view has been created.
        scope.launch {
            logger.i("createBanner(adUnitId=$adUnitId, position=$position)")
            bannerManager.createAdView(activity, adUnitId, position, listener, revenueListener)
        }
    }

    @JvmStatic
    fun showBanner(adUnitId: String) {
        scope.launch {
            logger.i("showBanner(adUnitId=$adUnitId)")
            bannerManager.show(adUnitId)
        }
    }

    @JvmStatic
    fun hideBanner(adUnitId: String) {
        scope.launch {
            logger.i("hideBanner(adUnitId=$adUnitId)")
            bannerManager.hide(adUnitId)
        }
    }

    @JvmStatic
    fun loadBanner(adUnitId: String) {
        scope.launch {
            logger.i("loadBanner(adUnitId=$adUnitId)")
            bannerManager.load(adUnitId)
        }
    }

    @JvmStatic
    fun startBannerAutoRefresh(adUnitId: String) {
        scope.launch {
            logger.i("startBannerAutoRefresh(adUnitId=$adUnitId)")
            bannerManager.startAutoRefresh(adUnitId)
        }
    }

    @JvmStatic
    fun stopBannerAutoRefresh(adUnitId: String) {
        scope.launch {
            logger.i("stopBannerAutoRefresh(adUnitId=$adUnitId)")
            bannerManager.stopAutoRefresh(adUnitId)
        }
    }

    @JvmStatic
    fun setBannerPlacement(adUnitId: String, placement: String?) {
        scope.launch {
            logger.i("setBannerPlacement(adUnitId=$adUnitId, placement=$placement)")
            bannerManager.setPlacement(adUnitId, placement)
        }
    }

    @JvmStatic
    fun setBannerCustomData(adUnitId: String, customData: String?) {
        scope.launch {
            logger.i("setBannerCustomData(adUnitId=$adUnitId, customData=$customData)")
            bannerManager.setCustomData(adUnitId, customData)
        }
    }

    @JvmStatic
    fun setBannerExtraParameter(adUnitId: String, key: String, value: String?) {
        scope.launch {
            logger.i("setBannerExtraParameter(adUnitId=$adUnitId, key=$key, value=$value)")
            bannerManager.setExtraParameter(adUnitId, key, value)
        }
    }

    @JvmStatic
    fun destroyBanner(adUnitId: String) {
        scope.launch {
            logger.i("destroyBanner(adUnitId=$adUnitId)")
            bannerManager.destroy(adUnitId)
        }
    }

    @JvmStatic
    fun createMrec(
        activity: Activity,
        adUnitId: String,
        position: String,
        listener: CloudXAdViewListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        scope.launch {
            logger.i("createMrec(adUnitId=$adUnitId, position=$position)")
            // The MREC methods mirror the banner methods one for one but use mrecManager.
            mrecManager.createAdView(activity, adUnitId, position, listener, revenueListener)
        }
    }

    @JvmStatic
    fun showMrec(adUnitId: String) {
        scope.launch {
            logger.i("showMrec(adUnitId=$adUnitId)")
            mrecManager.show(adUnitId)
        }
    }

    @JvmStatic
    fun hideMrec(adUnitId: String) {
        scope.launch {
            logger.i("hideMrec(adUnitId=$adUnitId)")
            mrecManager.hide(adUnitId)
        }
    }

    @JvmStatic
    fun loadMrec(adUnitId: String) {
        scope.launch {
            logger.i("loadMrec(adUnitId=$adUnitId)")
            mrecManager.load(adUnitId)
        }
    }

    @JvmStatic
    fun startMrecAutoRefresh(adUnitId: String) {
        scope.launch {
            logger.i("startMrecAutoRefresh(adUnitId=$adUnitId)")
            mrecManager.startAutoRefresh(adUnitId)
        }
    }

    @JvmStatic
    fun stopMrecAutoRefresh(adUnitId: String) {
        scope.launch {
            logger.i("stopMrecAutoRefresh(adUnitId=$adUnitId)")
            mrecManager.stopAutoRefresh(adUnitId)
        }
    }

    @JvmStatic
    fun setMrecPlacement(adUnitId: String, placement: String?) {
        scope.launch {
            logger.i("setMrecPlacement(adUnitId=$adUnitId, placement=$placement)")
            mrecManager.setPlacement(adUnitId, placement)
        }
    }

    @JvmStatic
    fun setMrecCustomData(adUnitId: String, customData: String?) {
        scope.launch {
            logger.i("setMrecCustomData(adUnitId=$adUnitId, customData=$customData)")
            mrecManager.setCustomData(adUnitId, customData)
        }
    }

    @JvmStatic
    fun setMrecExtraParameter(adUnitId: String, key: String, value: String?) {
        scope.launch {
            logger.i("setMrecExtraParameter(adUnitId=$adUnitId, key=$key, value=$value)")
            mrecManager.setExtraParameter(adUnitId, key, value)
        }
    }

    @JvmStatic
    fun destroyMrec(adUnitId: String) {
        scope.launch {
            logger.i("destroyMrec(adUnitId=$adUnitId)")
            mrecManager.destroy(adUnitId)
        }
    }

    // ---------------------------------------------------------------------------
    // Interstitial manager methods — keyed by ad unit ID
    // ---------------------------------------------------------------------------

    @JvmStatic
    fun loadInterstitial(
        context: Context,
        adUnitId: String,
        listener: CloudXInterstitialListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        scope.launch {
            logger.i("loadInterstitial(adUnitId=$adUnitId)")
            // On the first load for an ID, the ad is created and stored. The listeners are then
            // overwritten on every load, so if load is called twice for one ID, there is one ad
            // object and the second call's listeners receive its callbacks.
            val ad = interstitials[adUnitId] ?: createAndStoreInterstitial(context, adUnitId)
            ad.listener = listener
            ad.revenueListener = revenueListener
            ad.load()
        }
    }

    @JvmStatic
    fun showInterstitial(
        activity: Activity,
        adUnitId: String,
        placement: String?,
        customData: String?
    ) {
        scope.launch {
            logger.i("showInterstitial(adUnitId=$adUnitId, placement=$placement, customData=$customData)")
            // Show never creates an ad. If no load has run for this ID, only a warning is logged
            // and no listener is told.
            val ad = interstitials[adUnitId] ?: return@launch logger.w(
                "showInterstitial failed: no tracked interstitial exists for adUnitId=$adUnitId. " +
                        "Ensure loadInterstitial completes successfully before calling showInterstitial."
            )
            ad.show(activity, placement, customData)
        }
    }

    @JvmStatic
    fun setInterstitialExtraParameter(adUnitId: String, key: String, value: String?) {
        scope.launch {
            logger.i("setInterstitialExtraParameter(adUnitId=$adUnitId, key=$key, value=$value)")
            // There are three cases. A cached ad gets the call directly, including a null value.
            // Otherwise a non-null value is buffered. A null value removes the buffered key. For
            // example, set("k","v") before any load buffers {"k":"v"}, and then set("k", null)
            // removes "k" and drops the now-empty entry.
            val ad = interstitials[adUnitId]
            if (ad != null) {
                ad.setExtraParameter(key, value)
            } else if (value != null) {
                pendingInterstitialExtraParameters.getOrPut(adUnitId) { mutableMapOf() }[key] = value
            } else {
                pendingInterstitialExtraParameters[adUnitId]?.remove(key)
                if (pendingInterstitialExtraParameters[adUnitId].isNullOrEmpty()) {
                    pendingInterstitialExtraParameters.remove(adUnitId)
                }
            }
        }
    }

    @JvmStatic
    fun destroyInterstitial(adUnitId: String) {
        scope.launch {
            logger.i("destroyInterstitial(adUnitId=$adUnitId)")
            // Buffered parameters are discarded even when no ad exists, so destroy also clears
            // values set before any load.
            pendingInterstitialExtraParameters.remove(adUnitId)
            // Remove first so that if destroy() throws, no zombie entry persists in the map.
            val ad = interstitials.remove(adUnitId) ?: return@launch logger.w(
                "destroyInterstitial called but no tracked interstitial exists for adUnitId: $adUnitId"
            )
            ad.destroy()
        }
    }

    @JvmStatic
    fun isInterstitialReady(adUnitId: String): Boolean {
        // This check runs on the caller's thread, not in the scope. A loadInterstitial that is
        // still queued has not stored its ad yet, so this returns false with a warning.
        logger.i("isInterstitialReady(adUnitId=$adUnitId)")
        // The elvis return logs the warning and then returns false from the function. Otherwise
        // the cached ad's isAdReady() is the result.
        return (interstitials[adUnitId] ?: return logger.w(
            "isInterstitialReady called but no tracked interstitial exists for adUnitId: $adUnitId"
        ).let { false })
            .isAdReady()
    }

    @JvmStatic
    fun destroyAllInterstitials() {
        scope.launch {
            logger.i("destroyAllInterstitials()")
            // Every cached ad is destroyed before the map is cleared, and the buffered parameters
            // for all IDs are dropped as well.
            interstitials.values.forEach { it.destroy() }
            interstitials.clear()
            pendingInterstitialExtraParameters.clear()
        }
    }

    /**
     * This is called only from loadInterstitial's main-thread coroutine, and the set-parameter
     * coroutines also run there, so no parameter call can slip in between the flush and the store.
     */
    private fun createAndStoreInterstitial(context: Context, adUnitId: String): CloudXInterstitialAd {
        logger.i("createAndStoreInterstitial(adUnitId=$adUnitId)")
        // The buffer is removed and replayed onto the new ad before the ad is stored, so later
        // parameter calls go straight to the ad and none are buffered again.
        val ad = CloudX.createInterstitial(context, adUnitId)
        // Flush extra parameters that were set before the ad object existed.
        pendingInterstitialExtraParameters.remove(adUnitId)?.forEach { (key, value) ->
            ad.setExtraParameter(key, value)
        }
        interstitials[adUnitId] = ad
        return ad
    }

    // ---------------------------------------------------------------------------
    // Rewarded manager methods
    // ---------------------------------------------------------------------------

    @JvmStatic
    fun loadRewarded(
        context: Context,
        adUnitId: String,
        listener: CloudXRewardedListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        scope.launch {
            logger.i("loadRewarded(adUnitId=$adUnitId)")
            // This uses the same create-or-reuse rule as interstitials. The rewarded ad for this
            // ID keeps the listeners from the most recent loadRewarded call.
            val ad = rewardedAds[adUnitId] ?: createAndStoreRewarded(context, adUnitId)
            ad.listener = listener
            ad.revenueListener = revenueListener
            ad.load()
        }
    }

    @JvmStatic
    fun showRewarded(
        activity: Activity,
        adUnitId: String,
        placement: String?,
        customData: String?
    ) {
        scope.launch {
            logger.i("showRewarded(adUnitId=$adUnitId, placement=$placement, customData=$customData)")
            // If no rewarded ad is cached for the ID, the call only logs a warning. showRewarded
            // does not trigger a load.
            val ad = rewardedAds[adUnitId] ?: return@launch logger.w(
                "showRewarded failed: no tracked rewarded ad exists for adUnitId=$adUnitId. " +
                        "Ensure loadRewarded completes successfully before calling showRewarded."
            )
            ad.show(activity, placement, customData)
        }
    }

    @JvmStatic
    fun setRewardedExtraParameter(adUnitId: String, key: String, value: String?) {
        scope.launch {
            logger.i("setRewardedExtraParameter(adUnitId=$adUnitId, key=$key, value=$value)")
            // The buffering rules are the same as for interstitial extra parameters: direct when
            // cached, buffered when the value is non-null, and a removed key otherwise.
            val ad = rewardedAds[adUnitId]
            if (ad != null) {
                ad.setExtraParameter(key, value)
            } else if (value != null) {
                pendingRewardedExtraParameters.getOrPut(adUnitId) { mutableMapOf() }[key] = value
            } else {
                pendingRewardedExtraParameters[adUnitId]?.remove(key)
                if (pendingRewardedExtraParameters[adUnitId].isNullOrEmpty()) {
                    pendingRewardedExtraParameters.remove(adUnitId)
                }
            }
        }
    }

    @JvmStatic
    fun destroyRewarded(adUnitId: String) {
        scope.launch {
            logger.i("destroyRewarded(adUnitId=$adUnitId)")
            // The buffered parameters for the ID are cleared whether or not a rewarded ad exists.
            pendingRewardedExtraParameters.remove(adUnitId)
            // Remove first so that if destroy() throws, no zombie entry persists in the map.
            val ad = rewardedAds.remove(adUnitId) ?: return@launch logger.w(
                "destroyRewarded called but no tracked rewarded ad exists for adUnitId: $adUnitId"
            )
            ad.destroy()
        }
    }

    @JvmStatic
    fun isRewardedReady(adUnitId: String): Boolean {
        logger.i("isRewardedReady(adUnitId=$adUnitId)")
        // This runs synchronously on the caller's thread. If no ad is cached, it logs and returns
        // false, including while a queued loadRewarded has not yet run.
        return (rewardedAds[adUnitId] ?: return logger.w(
            "isRewardedReady called but no tracked rewarded ad exists for adUnitId: $adUnitId"
        ).let { false })
            .isAdReady()
    }

    @JvmStatic
    fun destroyAllRewarded() {
        scope.launch {
            logger.i("destroyAllRewarded()")
            // All cached rewarded ads are destroyed before the map and its parameter buffer are
            // emptied.
            rewardedAds.values.forEach { it.destroy() }
            rewardedAds.clear()
            pendingRewardedExtraParameters.clear()
        }
    }

    private fun createAndStoreRewarded(context: Context, adUnitId: String): CloudXRewardedAd {
        logger.i("createAndStoreRewarded(adUnitId=$adUnitId)")
        // Buffered parameters are replayed onto the new ad before it is stored in rewardedAds,
        // just as in createAndStoreInterstitial.
        val ad = CloudX.createRewarded(context, adUnitId)
        // Flush extra parameters that were set before the ad object existed.
        pendingRewardedExtraParameters.remove(adUnitId)?.forEach { (key, value) ->
            ad.setExtraParameter(key, value)
        }
        rewardedAds[adUnitId] = ad
        return ad
    }

    // ---------------------------------------------------------------------------
    // Arbiter
    // ---------------------------------------------------------------------------

    @JvmStatic
    fun arbiter(bidsJson: String, listener: CloudXArbiterListener) {
        scope.launch {
            logger.i("arbiter(bidsJson=$bidsJson)")
            // The raw JSON is parsed into bids before any SDK call. The whole input string is also
            // written to the info log.
            val bids = ArbiterBidJsonParser.parse(bidsJson)

            // When parsing yields no bids, the SDK is never called and the listener gets
            // NONE_ARBITER_RESULT directly.
            if (bids.isEmpty()) {
                logger.w("arbiter: no valid bids; returning NONE without SDK call")
                listener.onCompleted(NONE_ARBITER_RESULT)
                return@launch
            }

            // If building the configuration or calling the SDK throws, the error is logged and the
            // listener still gets NONE_ARBITER_RESULT instead of no callback.
            try {
                val cfg = CloudXArbiterConfiguration.builder(bids).build()
                CloudX.arbiter(cfg, listener)
            } catch (t: Throwable) {
                logger.e("arbiter: SDK call failed: ${t.message}")
                listener.onCompleted(NONE_ARBITER_RESULT)
            }
        }
    }

    // 0 = false ; 1 = true ; -1 = null
    internal fun toPrivacyFlag(methodName: String, state: Int): Boolean? = when (state) {
        // This runs synchronously inside the privacy-setter coroutines. methodName is used only to
        // label the error log for out-of-range values.
        0 -> false
        1 -> true
        -1 -> null
        else -> {
            // Any value other than 0, 1 or -1, such as 2, is logged here and mapped to null, the
            // same result as -1.
            logger.e("$methodName: Invalid privacy state: $state")
            null
        }
    }
}
