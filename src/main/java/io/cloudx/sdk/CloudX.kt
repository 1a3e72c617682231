/*
 * Public facade over CXSdk. initialize and isInitialized go through the CXSdk singleton. The
 * create methods build ad objects without checking whether the SDK is initialized. The setters
 * store targeting state in volatile fields and concurrent maps that other threads may read at any
 * time. arbiter does its work synchronously on the caller's thread.
 */
package io.cloudx.sdk

import android.app.Activity
import android.content.Context
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.ads.CXFullscreenAd
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's entry point. Privacy and targeting values are kept here from the moment they are set,
 * before or after initialize, and go into every later bid request.
 */
object CloudX {

    private val logger = CXLogger.forComponent("CloudX")

    /**
     * Volatile, so a value set on any thread is seen by readers on other threads. Only the setters
     * below change it, and null stays distinct from false.
     */
    @Volatile
    internal var hasUserConsent: Boolean? = null
        private set

    @Volatile
    internal var doNotSell: Boolean? = null
        private set

    @Volatile
    internal var hashedUserId: String? = null
        private set

    /**
     * Concurrent maps, so setters and readers may run on different threads. Setting a key again
     * replaces its value.
     */
    internal val userKeyValues = ConcurrentHashMap<String, String>()
    internal val appKeyValues = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun getVersion(): String = "4.1.3"

    /**
     * Uses getInstanceOrNull, so this check never creates the singleton. It returns false until a
     * config fetch has succeeded.
     */
    @JvmStatic
    fun isInitialized(): Boolean = CXSdk.getInstanceOrNull()?.sdkContext != null

    /**
     * Fetches the app's config. Calling it again once initialized reports success again.
     */
    @JvmStatic
    fun initialize(
        context: Context,
        configuration: CloudXInitializationConfiguration,
        listener: CloudXInitializationListener,
    ) = CXSdk.getInstance().initialize(context, configuration, listener)

    @JvmStatic
    fun setMinLogLevel(level: CloudXLogLevel) {
        // Takes effect for every existing logger, because CXLogger.log reads the level on each
        // call.
        CXLogger.minLogLevel = level
    }

    /** Null means unknown. */
    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean?) {
        this.hasUserConsent = hasUserConsent
    }

    /** Null means unknown. */
    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean?) {
        this.doNotSell = doNotSell
    }

    @JvmStatic
    fun setHashedUserId(hashedUserId: String) {
        // Only clearAllKeyValues sets it back to null.
        this.hashedUserId = hashedUserId
    }

    @JvmStatic
    fun setUserKeyValue(key: String, value: String) {
        userKeyValues[key] = value
    }

    @JvmStatic
    fun setAppKeyValue(key: String, value: String) {
        appKeyValues[key] = value
    }

    /** Clears the hashed user id and the user and app key-values. */
    @JvmStatic
    fun clearAllKeyValues() {
        hashedUserId = null
        userKeyValues.clear()
        appKeyValues.clear()
    }

    @JvmStatic
    fun createBanner(activity: Activity, adUnitId: String) = CloudXAdView(activity, adUnitId, AdType.Banner)

    @JvmStatic
    fun createMREC(activity: Activity, adUnitId: String) = CloudXAdView(activity, adUnitId, AdType.MREC)

    @JvmStatic
    fun createNativeAdView(activity: Activity, adUnitId: String) = CloudXAdView(activity, adUnitId, AdType.Native)

    /**
     * Each call returns a new anonymous CXFullscreenAd that also implements the public interface.
     * The context and ad unit are not checked here.
     */
    @JvmStatic
    fun createInterstitial(context: Context, adUnitId: String): CloudXInterstitialAd =
        object : CXFullscreenAd<CloudXInterstitialListener>(context, adUnitId, AdType.Interstitial), CloudXInterstitialAd {}

    @JvmStatic
    fun createRewarded(context: Context, adUnitId: String): CloudXRewardedAd =
        object : CXFullscreenAd<CloudXRewardedListener>(context, adUnitId, AdType.Rewarded), CloudXRewardedAd {}

    /**
     * Reports the highest-priced bid, the first of them on a tie.
     * @throws IllegalStateException before the SDK is initialized
     */
    @JvmStatic
    fun arbiter(configuration: CloudXArbiterConfiguration, listener: CloudXArbiterListener) {
        // Throws IllegalStateException before initialization. If initialized, an empty bid list
        // then fails on the next line with IllegalArgumentException.
        check(isInitialized()) { "CloudX is not initialized" }
        // maxByOrNull keeps the first of equal maxima: prices [1.2, 2.5] pick the second bid, and
        // [2.0, 2.0] pick the first.
        val winner = requireNotNull(configuration.bids.maxByOrNull { it.price }) { "No bids to arbitrate" }
        logger.i("arbiter: ${configuration.bids.size} bids, winner ${winner.platform} ${winner.id}")
        // The listener runs synchronously, before arbiter returns.
        listener.onCompleted(winner)
    }
}
