/*
 * Exposes the SDK to Unity scripts as a flat set of static methods, each forwarding its arguments
 * unchanged to JniBridge and returning whatever JniBridge returns. Calls that need an Activity
 * (initialize, banner and MREC creation, and interstitial and rewarded load and show) get it from
 * UnityPlayer.currentActivity at the moment of the call, so the caller never passes one. After
 * creation or load, banners, MRECs, interstitials and rewarded ads are addressed only by their
 * adUnitId string. The object holds no state of its own, and no argument is checked here.
 */
package io.cloudx.sdk.jni_bridge

import android.app.Activity

import com.unity3d.player.UnityPlayer

import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXAdViewListener
import io.cloudx.sdk.CloudXArbiterListener
import io.cloudx.sdk.CloudXInitializationListener
import io.cloudx.sdk.CloudXInterstitialListener
import io.cloudx.sdk.CloudXRewardedListener

import kotlin.jvm.JvmStatic

object UnityBridge {

    /**
     * This is a getter rather than a stored value. UnityPlayer.currentActivity is read again on
     * every access, so each call uses the activity current at that moment instead of one captured
     * when the object was first loaded.
     */
    private val activity: Activity
        get() = UnityPlayer.currentActivity

    // SDK Methods
    @JvmStatic
    fun getVersion(): String {
        return JniBridge.getVersion()
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        return JniBridge.isInitialized()
    }

    @JvmStatic
    fun initialize(
        appKey: String,
        pluginVersion: String?,
        listener: CloudXInitializationListener
    ) {
        // pluginVersion may be null and is passed on as is, and the activity is the one current
        // when initialize runs.
        JniBridge.initialize(
            activity,
            appKey,
            pluginVersion,
            listener
        )
    }

    @JvmStatic
    fun setMinLogLevel(logLevelName: String) {
        JniBridge.setMinLogLevel(logLevelName)
    }

    @JvmStatic
    fun setHasUserConsentState(state: Int) {
        // The Int state is forwarded without any range check, so its meaning is whatever JniBridge
        // assigns to each value.
        JniBridge.setHasUserConsentState(state)
    }

    @JvmStatic
    fun setDoNotSellState(state: Int) {
        JniBridge.setDoNotSellState(state)
    }

    @JvmStatic
    fun setHashedUserId(hashedUserId: String) {
        JniBridge.setHashedUserId(hashedUserId)
    }

    @JvmStatic
    fun setUserKeyValue(key: String, value: String) {
        JniBridge.setUserKeyValue(key, value)
    }

    @JvmStatic
    fun setAppKeyValue(key: String, value: String) {
        JniBridge.setAppKeyValue(key, value)
    }

    @JvmStatic
    fun clearAllKeyValues() {
        JniBridge.clearAllKeyValues()
    }

    // Banner Methods
    @JvmStatic
    fun createBanner(
        adUnitId: String,
        position: String,
        listener: CloudXAdViewListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        // The activity is supplied only here. Every later banner call carries just the adUnitId,
        // which is the sole link between this banner and those calls.
        JniBridge.createBanner(
            activity,
            adUnitId,
            position,
            listener,
            revenueListener
        )
    }

    @JvmStatic
    fun showBanner(adUnitId: String) {
        JniBridge.showBanner(adUnitId)
    }

    @JvmStatic
    fun hideBanner(adUnitId: String) {
        JniBridge.hideBanner(adUnitId)
    }

    @JvmStatic
    fun loadBanner(adUnitId: String) {
        JniBridge.loadBanner(adUnitId)
    }

    @JvmStatic
    fun startBannerAutoRefresh(adUnitId: String) {
        JniBridge.startBannerAutoRefresh(adUnitId)
    }

    @JvmStatic
    fun stopBannerAutoRefresh(adUnitId: String) {
        JniBridge.stopBannerAutoRefresh(adUnitId)
    }

    @JvmStatic
    fun setBannerPlacement(adUnitId: String, placement: String?) {
        // A null placement is passed through unchanged rather than replaced with a default, and
        // the same holds for the nullable custom data and extra parameter values below.
        JniBridge.setBannerPlacement(adUnitId, placement)
    }

    @JvmStatic
    fun setBannerCustomData(adUnitId: String, customData: String?) {
        JniBridge.setBannerCustomData(adUnitId, customData)
    }

    @JvmStatic
    fun setBannerExtraParameter(adUnitId: String, key: String, value: String?) {
        JniBridge.setBannerExtraParameter(adUnitId, key, value)
    }

    @JvmStatic
    fun destroyBanner(adUnitId: String) {
        JniBridge.destroyBanner(adUnitId)
    }

    // MREC Methods
    @JvmStatic
    fun createMrec(
        adUnitId: String,
        position: String,
        listener: CloudXAdViewListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        // This has the same shape as createBanner: the activity is taken only at creation, and the
        // adUnitId identifies the MREC afterwards.
        JniBridge.createMrec(
            activity,
            adUnitId,
            position,
            listener,
            revenueListener
        )
    }

    @JvmStatic
    fun showMrec(adUnitId: String) {
        JniBridge.showMrec(adUnitId)
    }

    @JvmStatic
    fun hideMrec(adUnitId: String) {
        JniBridge.hideMrec(adUnitId)
    }

    @JvmStatic
    fun loadMrec(adUnitId: String) {
        JniBridge.loadMrec(adUnitId)
    }

    @JvmStatic
    fun startMrecAutoRefresh(adUnitId: String) {
        JniBridge.startMrecAutoRefresh(adUnitId)
    }

    @JvmStatic
    fun stopMrecAutoRefresh(adUnitId: String) {
        JniBridge.stopMrecAutoRefresh(adUnitId)
    }

    @JvmStatic
    fun setMrecPlacement(adUnitId: String, placement: String?) {
        JniBridge.setMrecPlacement(adUnitId, placement)
    }

    @JvmStatic
    fun setMrecCustomData(adUnitId: String, customData: String?) {
        JniBridge.setMrecCustomData(adUnitId, customData)
    }

    @JvmStatic
    fun setMrecExtraParameter(adUnitId: String, key: String, value: String?) {
        JniBridge.setMrecExtraParameter(adUnitId, key, value)
    }

    @JvmStatic
    fun destroyMrec(adUnitId: String) {
        JniBridge.destroyMrec(adUnitId)
    }

    // Interstitial Methods
    @JvmStatic
    fun loadInterstitial(
        adUnitId: String,
        listener: CloudXInterstitialListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        JniBridge.loadInterstitial(activity, adUnitId, listener, revenueListener)
    }

    @JvmStatic
    fun showInterstitial(
        adUnitId: String,
        placement: String?,
        customData: String?
    ) {
        // The activity is read again here rather than reused from loadInterstitial, so if Unity's
        // current activity changed between load and show, the newer one is passed.
        JniBridge.showInterstitial(activity, adUnitId, placement, customData)
    }

    @JvmStatic
    fun setInterstitialExtraParameter(adUnitId: String, key: String, value: String?) {
        JniBridge.setInterstitialExtraParameter(adUnitId, key, value)
    }

    @JvmStatic
    fun destroyInterstitial(adUnitId: String) {
        JniBridge.destroyInterstitial(adUnitId)
    }

    @JvmStatic
    fun isInterstitialReady(adUnitId: String): Boolean {
        // Readiness is not cached here, and each call asks JniBridge afresh.
        return JniBridge.isInterstitialReady(adUnitId)
    }

    @JvmStatic
    fun destroyAllInterstitials() {
        JniBridge.destroyAllInterstitials()
    }

    @JvmStatic
    fun loadRewarded(
        adUnitId: String,
        listener: CloudXRewardedListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        JniBridge.loadRewarded(activity, adUnitId, listener, revenueListener)
    }

    @JvmStatic
    fun showRewarded(
        adUnitId: String,
        placement: String?,
        customData: String?
    ) {
        // As with interstitials, show reads the activity anew and forwards the nullable placement
        // and customData unchanged.
        JniBridge.showRewarded(activity, adUnitId, placement, customData)
    }

    @JvmStatic
    fun setRewardedExtraParameter(adUnitId: String, key: String, value: String?) {
        JniBridge.setRewardedExtraParameter(adUnitId, key, value)
    }

    @JvmStatic
    fun destroyRewarded(adUnitId: String) {
        JniBridge.destroyRewarded(adUnitId)
    }

    @JvmStatic
    fun isRewardedReady(adUnitId: String): Boolean {
        return JniBridge.isRewardedReady(adUnitId)
    }

    @JvmStatic
    fun destroyAllRewarded() {
        JniBridge.destroyAllRewarded()
    }

    // Arbiter
    @JvmStatic
    fun arbiter(bidsJson: String, listener: CloudXArbiterListener) {
        // bidsJson is not parsed or checked here, and the raw string and the listener go straight
        // to JniBridge.
        JniBridge.arbiter(bidsJson, listener)
    }
}
