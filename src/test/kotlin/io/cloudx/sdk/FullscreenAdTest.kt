/*
 * Drives interstitial and rewarded ads through JniBridge from load to close under Robolectric. A
 * show starts MraidAdActivity with an intent; the test takes that intent, builds the activity
 * itself, and reaches the MraidWebView and close button inside it. Callbacks are read from a
 * Recorder, and impression fields come from the backend's /events posts. Every test ends by
 * destroying all ads, so JniBridge's ad maps start empty.
 */
package io.cloudx.sdk

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import io.cloudx.sdk.internal.renderer.mraid.MraidAdActivity
import io.cloudx.sdk.internal.renderer.mraid.MraidWebView
import io.cloudx.sdk.jni_bridge.JniBridge
import io.cloudx.stubs.AdBackendStandIn.Companion.INTERSTITIAL
import io.cloudx.stubs.AdBackendStandIn.Companion.REWARDED
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FullscreenAdTest {

    private val activity = newActivity()

    /**
     * Kept so that a test can destroy an earlier ad activity while a later one is showing.
     */
    private val adActivities = mutableListOf<ActivityController<MraidAdActivity>>()

    @After
    fun forgetAds() {
        JniBridge.destroyAllInterstitials()
        JniBridge.destroyAllRewarded()
        // Waits until both maps are empty, so the next test starts with no ads.
        awaitUntil("destroy") { JniBridge.interstitials.isEmpty() && JniBridge.rewardedAds.isEmpty() }
    }

    /** Opens the MraidAdActivity that the show started, as Android would. */
    private fun openAdActivity(): MraidAdActivity {
        // Robolectric records started intents but does not launch them, so the test builds the
        // activity from the intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MraidAdActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MraidAdActivity::class.java, intent).setup().also { adActivities += it }.get()
    }

    /**
     * The ad activity's content holds one host view, with the web view at index 0 and the close
     * button at index 1.
     */
    private fun host(adActivity: MraidAdActivity) =
        adActivity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup

    private fun hostedWebView(adActivity: MraidAdActivity) = host(adActivity).getChildAt(0) as MraidWebView

    private fun closeButton(adActivity: MraidAdActivity) = host(adActivity).getChildAt(1) as Button

    @Test
    fun interstitialLoadsShowsAndClosesWithRevenueAndImpression() {
        initializeSdk(activity)
        val recorder = Recorder()
        JniBridge.loadInterstitial(activity, INTERSTITIAL, recorder, recorder)
        awaitUntil("load") { "loaded" in recorder.events }
        assertEquals(INTERSTITIAL, bidRequests().single()["adUnitId"])
        // The ad is ready once loaded, before any show.
        assertTrue(JniBridge.isInterstitialReady(INTERSTITIAL))

        // The placement and custom data given at show time become the ad's placement and the
        // impression's sdk.placement and sdk.customData fields.
        JniBridge.showInterstitial(activity, INTERSTITIAL, "level_end", "cd1")
        awaitUntil("display") { "revenue" in recorder.events }
        val adActivity = openAdActivity()
        // The creative's HTML arrives through loadDataWithBaseURL, after the mraid script.
        assertTrue(shadowOf(hostedWebView(adActivity)).lastLoadDataWithBaseURL.data.contains("interstitial creative"))
        val ad = recorder.ads.single()
        // Revenue is compared with a 1e-9 tolerance, as a floating-point value.
        assertEquals(0.0035, ad.revenue, 1e-9)
        assertEquals("level_end", ad.placement)
        awaitUntil("impression") { backend.posts("/events").any { it.optString("event") == "impression" } }
        val fields = backend.posts("/events").single { it.optString("event") == "impression" }.getJSONObject("fields")
        assertEquals("level_end", fields["sdk.placement"])
        assertEquals("cd1", fields["sdk.customData"])

        closeButton(adActivity).performClick()
        // Pressing close makes hidden the last callback.
        awaitUntil("hidden") { "hidden" in recorder.events }
        assertEquals(listOf("loaded", "displayed", "revenue", "hidden"), recorder.events)
        // A shown ad is used up and is no longer ready.
        assertFalse(JniBridge.isInterstitialReady(INTERSTITIAL))

        // Shown once already: showing again fails.
        JniBridge.showInterstitial(activity, INTERSTITIAL, null, null)
        awaitUntil("display failure") { "displayFailed:AD_NOT_READY" in recorder.events }
    }

    @Test
    fun rewardedRewardsBeforeHiddenOnBackKeyAndCreativeClose() {
        initializeSdk(activity)
        val recorder = Recorder()
        // Each pass loads the same unit again and closes it once by the back key and once from the
        // creative.
        for (close in listOf("back", "mraid")) {
            recorder.events.clear()
            JniBridge.loadRewarded(activity, REWARDED, recorder, recorder)
            awaitUntil("load") { "loaded" in recorder.events }
            assertTrue(JniBridge.isRewardedReady(REWARDED))
            JniBridge.showRewarded(activity, REWARDED, null, null)
            awaitUntil("display") { "displayed" in recorder.events }
            val adActivity = openAdActivity()
            if (close == "back") {
                // The back key closes the ad the same way, with the reward sent before hidden.
                adActivity.onBackPressedDispatcher.onBackPressed()
            } else {
                // The first ad's activity is destroyed only after the second one was created.
                adActivities.first().destroy()
                // Calls the bridge as the creative's script would; close must dismiss the second
                // ad's activity even though the first one was destroyed after it.
                val bridge = shadowOf(hostedWebView(adActivity)).getJavascriptInterface(MraidWebView.BRIDGE_NAME)
                (bridge as MraidWebView.Bridge).close()
            }
            awaitUntil("hidden") { "hidden" in recorder.events }
            // On both paths, the reward is reported before hidden.
            assertEquals(listOf("loaded", "displayed", "revenue", "rewarded", "hidden"), recorder.events)
            assertFalse(JniBridge.isRewardedReady(REWARDED))
        }
    }

    @Test
    fun creativeOpenReportsClickAndStartsBrowser() {
        initializeSdk(activity)
        val recorder = Recorder()
        JniBridge.loadInterstitial(activity, INTERSTITIAL, recorder, recorder)
        awaitUntil("load") { "loaded" in recorder.events }
        JniBridge.showInterstitial(activity, INTERSTITIAL, null, null)
        awaitUntil("display") { "displayed" in recorder.events }
        val adActivity = openAdActivity()
        val bridge = shadowOf(hostedWebView(adActivity)).getJavascriptInterface(MraidWebView.BRIDGE_NAME)
        (bridge as MraidWebView.Bridge).open("https://example.com/landing")
        awaitUntil("click") { "clicked" in recorder.events }
        // The browser intent is recorded on the app's activity, with the URL as its data.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/landing", browser.dataString)
    }

    @Test
    fun creativeGetsReadyOnceAfterPageFinishedAndAgainForNewCreative() {
        // Built on its own, without the SDK, to test the ready sequence by calling onPageFinished
        // directly.
        val webView = MraidWebView(activity)
        val shadow = shadowOf(webView)
        webView.loadCreative("<div>one</div>")
        // Nothing is evaluated before the page finishes.
        assertEquals(null, shadow.lastEvaluatedJavascript)
        shadow.webViewClient.onPageFinished(webView, null)
        // Ready is evaluated last, after sizeChange.
        assertEquals(MraidWebView.READY_JS, shadow.lastEvaluatedJavascript)
        shadow.webViewClient.onPageFinished(webView, null)
        // A second finish for the same creative resends only the size.
        assertTrue(shadow.lastEvaluatedJavascript.startsWith("mraid._fire('sizeChange'"))
        webView.loadCreative("<div>two</div>")
        shadow.webViewClient.onPageFinished(webView, null)
        // loadCreative reset the gate, so the new creative gets ready again.
        assertEquals(MraidWebView.READY_JS, shadow.lastEvaluatedJavascript)
    }

    @Test
    fun loadFailsForUnknownUnitOrUninitializedSdkAndShowBeforeLoadOnlyWarns() {
        resetSdk()
        val recorder = Recorder()
        // Showing an unloaded unit only logs a warning; the recorder gets no event from it.
        JniBridge.showInterstitial(activity, "never_loaded", null, null)
        JniBridge.loadInterstitial(activity, INTERSTITIAL, recorder, recorder)
        awaitUntil("not initialized") { recorder.events.isNotEmpty() }
        // Loading before initialization fails with NOT_INITIALIZED.
        assertTrue(recorder.events.single().startsWith("loadFailed:NOT_INITIALIZED"))

        initializeSdk(activity)
        recorder.events.clear()
        JniBridge.loadRewarded(activity, "unknown_unit", recorder, recorder)
        awaitUntil("unknown unit") { recorder.events.isNotEmpty() }
        // An unknown unit fails with INVALID_AD_UNIT.
        assertTrue(recorder.events.single().startsWith("loadFailed:INVALID_AD_UNIT"))
    }

    @Test
    fun extraParameterSetBeforeFirstLoadReachesBidRequestUnlessCleared() {
        initializeSdk(activity)
        val recorder = Recorder()
        JniBridge.setInterstitialExtraParameter(INTERSTITIAL, "k", "v")
        JniBridge.setInterstitialExtraParameter(INTERSTITIAL, "gone", "x")
        // A null value removes the parameter, so "gone" is not sent.
        JniBridge.setInterstitialExtraParameter(INTERSTITIAL, "gone", null)
        JniBridge.loadInterstitial(activity, INTERSTITIAL, recorder, recorder)
        awaitUntil("load") { "loaded" in recorder.events }
        val publisher = bidRequests().single().getJSONObject("ext").getJSONObject("publisher")
        assertEquals("v", publisher["k"])
        assertFalse(publisher.has("gone"))

        JniBridge.destroyInterstitial(INTERSTITIAL)
        // destroyInterstitial removes the unit from JniBridge.interstitials.
        awaitUntil("destroy") { INTERSTITIAL !in JniBridge.interstitials }
    }
}
