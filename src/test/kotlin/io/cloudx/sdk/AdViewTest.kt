/*
 * Exercises banner and MREC views through JniBridge under Robolectric. Each test initializes the
 * SDK, creates a view for an ad unit, and waits with awaitUntil for Recorder callbacks or backend
 * posts. It then checks the views under android.R.id.content. The main looper's clock is moved by
 * hand, so the refresh timer fires without real waiting.
 */
package io.cloudx.sdk

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.cloudx.sdk.jni_bridge.JniBridge
import io.cloudx.stubs.AdBackendStandIn.Companion.BANNER
import io.cloudx.stubs.AdBackendStandIn.Companion.MREC
import io.cloudx.stubs.AdBackendStandIn.Companion.REFRESH_SECONDS
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdViewTest {

    private val activity = newActivity()

    /**
     * The ad container is the content view's last child; later checks expect it to span the full
     * width and to be GONE after destroy.
     */
    private fun root() = activity.findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(it.childCount - 1) as FrameLayout }

    /**
     * Runs the main-looper work that falls due within one refresh interval.
     */
    private fun passRefreshTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(REFRESH_SECONDS.toLong()))

    /**
     * Converts dp to px and truncates: at density 1.5, 320 gives 480.
     */
    private fun dp(value: Int) = (value * activity.resources.displayMetrics.density).toInt()

    @Test
    fun bannerAppliesQueuedSettingsShowsRefreshesAndIsDestroyed() {
        initializeSdk(activity)
        val recorder = Recorder()
        // These are set before the banner exists, yet each must reach its place: the placement on
        // the ad, the custom data in the event fields, and the extra parameter in the bid request.
        JniBridge.setBannerPlacement(BANNER, "home")
        JniBridge.setBannerCustomData(BANNER, "cd")
        JniBridge.setBannerExtraParameter(BANNER, "k", "v")
        // "top_center" parses to TopCenter.
        JniBridge.createBanner(activity, BANNER, "top_center", recorder, recorder)
        awaitUntil("load") { "loaded" in recorder.events }

        val root = root()
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.layoutParams.width)
        val adView = root.getChildAt(0) as CloudXAdView
        assertEquals(1, root.childCount)
        // The banner is loaded but not yet shown, so it is still GONE.
        assertEquals(View.GONE, adView.visibility)
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, (adView.layoutParams as FrameLayout.LayoutParams).gravity)
        // Banner size is 320 by 50 dp; the MREC test expects 300 by 250.
        assertEquals(dp(320) to dp(50), adView.getChildAt(0).layoutParams.let { it.width to it.height })
        assertEquals("v", bidRequests().single().getJSONObject("ext").getJSONObject("publisher")["k"])

        JniBridge.showBanner(BANNER)
        awaitUntil("display") { "revenue" in recorder.events }
        assertEquals(View.VISIBLE, adView.visibility)
        assertEquals(listOf("loaded", "displayed", "revenue"), recorder.events)
        assertEquals("home", recorder.ads.single().placement)
        assertEquals(0.0012, recorder.ads.single().revenue, 1e-9)
        awaitUntil("impression") { backend.posts("/events").any { it.optString("event") == "impression" } }
        // Only one event has been posted so far, the impression, so single() finds it.
        assertEquals("cd", backend.posts("/events").single().getJSONObject("fields")["sdk.customData"])

        passRefreshTime()
        // The refresh sends a second bid request.
        awaitUntil("refresh") { bidRequests().size == 2 }

        JniBridge.stopBannerAutoRefresh(BANNER)
        awaitUntil("stop") { true }
        passRefreshTime()
        // Gives any refresh request time to arrive before the count, so a timer that still ran
        // would be caught.
        Thread.sleep(300)
        awaitUntil("no refresh") { true }
        assertEquals(2, bidRequests().size)
        // A manual load still works after auto-refresh has stopped.
        JniBridge.loadBanner(BANNER)
        awaitUntil("manual load") { bidRequests().size == 3 }

        JniBridge.hideBanner(BANNER)
        awaitUntil("hide") { adView.visibility == View.GONE }
        JniBridge.destroyBanner(BANNER)
        awaitUntil("destroy") { root.childCount == 0 }
        // Destroying the last view also hides the container.
        assertEquals(View.GONE, root.visibility)
    }

    @Test
    fun mrecAtUnknownPositionIsBottomCenterAtMrecSize() {
        initializeSdk(activity)
        val recorder = Recorder()
        // "nowhere" matches no position, so BottomCenter is used.
        JniBridge.createMrec(activity, MREC, "nowhere", recorder, recorder)
        awaitUntil("load") { "loaded" in recorder.events }
        val adView = root().getChildAt(0) as CloudXAdView
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, (adView.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(dp(300) to dp(250), adView.getChildAt(0).layoutParams.let { it.width to it.height })
        assertEquals("mrec_main", bidRequests().single()["adUnitId"])
        JniBridge.showMrec(MREC)
        awaitUntil("display") { "revenue" in recorder.events }
        JniBridge.destroyMrec(MREC)
        awaitUntil("destroy") { root().childCount == 0 }
    }
}
