/*
 * Drives the SDK end to end through UnityBridge under Robolectric, with the init URL pointed at
 * AdBackendStandIn. One object implements every listener interface and records each callback's
 * name in seen. run makes one bridge call at a time, then waitFor returns once the expected name
 * appears and clears seen, so each step waits only for what it caused. Fullscreen ads are closed
 * by opening the activity the SDK started from the Unity activity and clicking its button, which
 * should lead to onAdHidden.
 */
package io.cloudx.example

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.unity3d.player.UnityPlayer
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXAdViewListener
import io.cloudx.sdk.CloudXArbiterListener
import io.cloudx.sdk.CloudXArbiterResult
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXInitializationListener
import io.cloudx.sdk.CloudXRewardedListener
import io.cloudx.sdk.awaitUntil
import io.cloudx.sdk.jni_bridge.UnityBridge
import io.cloudx.stubs.AdBackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Plays Unity's part, as a C# script would: calls only UnityBridge against the backend stand-in,
 * and does what Android would with the ad activity the SDK starts. Not a test; run it with
 * mvn -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class UnityHostExample {

    /**
     * Callback names received since the last waitFor, without their arguments.
     */
    private val seen = mutableListOf<String>()

    private val listener = object : CloudXInitializationListener, CloudXAdViewListener, CloudXRewardedListener,
        CloudXAdRevenueListener, CloudXArbiterListener {
        // Prints the full line but records only the text before the first '(', so
        // "onAdLoaded(CloudXAd(...))" becomes "onAdLoaded", which is what waitFor matches.
        fun print(line: String) = println(line).also { seen += line.substringBefore('(') }
        override fun onInitialized() = print("onInitialized()")
        override fun onInitializationFailed(error: CloudXError) = print("onInitializationFailed($error)")
        override fun onAdLoaded(ad: CloudXAd) = print("onAdLoaded($ad)")
        override fun onAdLoadFailed(adUnitId: String, error: CloudXError) = print("onAdLoadFailed($adUnitId, $error)")
        override fun onAdDisplayed(ad: CloudXAd) = print("onAdDisplayed($ad)")
        override fun onAdClicked(ad: CloudXAd) = print("onAdClicked($ad)")
        override fun onAdDisplayFailed(ad: CloudXAd, error: CloudXError) = print("onAdDisplayFailed($ad, $error)")
        override fun onAdHidden(ad: CloudXAd) = print("onAdHidden($ad)")
        override fun onUserRewarded(ad: CloudXAd) = print("onUserRewarded($ad)")
        override fun onAdRevenuePaid(ad: CloudXAd) = print("onAdRevenuePaid($ad)")
        override fun onCompleted(result: CloudXArbiterResult) =
            print("onCompleted(id=${result.id}, platform=${result.platform}, bidId=${result.bidId}, extras=${result.extras})")
    }

    /**
     * Clearing after each match matters: without it, the banner's onAdLoaded would satisfy the
     * interstitial's later waitFor("onAdLoaded") at once.
     */
    private fun waitFor(callback: String) = awaitUntil(callback) { callback in seen }.also { seen.clear() }

    /** Android's part: open the activity the SDK started and press its Close button. */
    private fun closeStartedAd(unityActivity: Activity) {
        // Requires that a show has already started an activity from unityActivity with an explicit
        // component. nextStartedActivity takes that intent off the queue, so each started ad is
        // closed once.
        val intent = shadowOf(unityActivity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val adActivity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        // A depth-first search that returns the first Button in the tree, so the Close button must
        // be the first button reached from the decor view.
        fun find(view: View): Button? = view as? Button
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(adActivity.window.decorView)!!.performClick()
    }

    @Test
    fun run() {
        val appKey = "example-app-key"
        AdBackendStandIn(appKey).use { backend ->
            System.setProperty("cloudx.initUrl", backend.initUrl)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // closeStartedAd looks for intents started from this same activity.
            UnityPlayer.currentActivity = activity

            UnityBridge.initialize(appKey, "1.0.0", listener)
            waitFor("onInitialized")

            UnityBridge.createBanner(AdBackendStandIn.BANNER, "bottom_center", listener, listener)
            waitFor("onAdLoaded")
            UnityBridge.showBanner(AdBackendStandIn.BANNER)
            // CloudXAdView calls onAdRevenuePaid right after onAdDisplayed when its ad is first on
            // screen, so waiting for it covers the display as well.
            waitFor("onAdRevenuePaid")

            UnityBridge.loadInterstitial(AdBackendStandIn.INTERSTITIAL, listener, listener)
            waitFor("onAdLoaded")
            UnityBridge.showInterstitial(AdBackendStandIn.INTERSTITIAL, "level_end", null)
            waitFor("onAdRevenuePaid")
            // The ad stays open until this step presses its button, so this step must come before
            // waiting for onAdHidden.
            closeStartedAd(activity)
            waitFor("onAdHidden")

            UnityBridge.loadRewarded(AdBackendStandIn.REWARDED, listener, listener)
            waitFor("onAdLoaded")
            UnityBridge.showRewarded(AdBackendStandIn.REWARDED, "bonus", null)
            waitFor("onAdRevenuePaid")
            closeStartedAd(activity)
            // onUserRewarded arrives before this callback; it is recorded but not awaited, and the
            // clear drops it.
            waitFor("onAdHidden")

            // Two bids as JSON. The LEVELPLAY bid has the higher price, 2.5 against 1.2, and
            // carries bidId b7.
            UnityBridge.arbiter("""[{"platform":"MAX","id":"max-1","price":1.2},{"platform":"LEVELPLAY","id":"lp-1","price":2.5,"bidId":"b7"}]""", listener)
            waitFor("onCompleted")
        }
    }
}
