package io.cloudx.sdk

import android.view.ViewGroup
import android.widget.TextView
import io.cloudx.sdk.internal.bid.BidResponseOverrideLoaderFactory
import io.cloudx.stubs.AdBackendStandIn.Companion.NATIVE
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {

    private val activity = newActivity()
    /**
     * The override file sits in the activity's files dir under the name the loader factory
     * defines.
     */
    private val overrideFile = File(activity.filesDir, BidResponseOverrideLoaderFactory.OVERRIDE_FILE_NAME)

    @After
    fun removeOverride() {
        // Removes any override a test wrote, so it cannot feed the bid for a later load.
        overrideFile.delete()
    }

    @Test
    fun nativeAdLoadsThroughAdapterAndReportsImpressionWithPlacement() {
        initializeSdk(activity)
        val recorder = Recorder()
        val adView = CloudX.createNativeAdView(activity, NATIVE)
        activity.setContentView(adView)
        adView.setListener(recorder)
        adView.setRevenueListener(recorder)
        adView.setPlacement("feed")
        adView.setCustomData("cd2")
        adView.load()
        // Waiting for "revenue" covers all three events, since it is the last in the expected
        // order.
        awaitUntil("impression") { "revenue" in recorder.events }
        assertEquals(listOf("loaded", "displayed", "revenue"), recorder.events)
        // single() also proves there was exactly one auction request, because initializeSdk
        // cleared the backend's log.
        assertEquals(NATIVE, bidRequests().single()["adUnitId"])
        // The adapter's view is the ad view's first child, and it holds the title and body
        // TextViews in that order.
        val texts = (adView.getChildAt(0) as ViewGroup).let { (0 until it.childCount).map { i -> (it.getChildAt(i) as TextView).text } }
        assertEquals(listOf("Native title", "Native body"), texts)
        assertEquals(CloudXAd(NATIVE, CloudXAdFormat.NATIVE, "Meta", "feed", 0.0025), recorder.ads.single())
        // The events post comes from an HTTP thread and may arrive after the revenue callback, so
        // it gets its own wait.
        awaitUntil("impression event") { backend.posts("/events").isNotEmpty() }
        val fields = backend.posts("/events").single().getJSONObject("fields")
        assertEquals("feed", fields["sdk.placement"])
        assertEquals("cd2", fields["sdk.customData"])
        adView.destroy()
    }

    @Test
    fun bidFromNetworkWithoutNativeSupportOrFactoryFailsTheLoad() {
        initializeSdk(activity)
        // Each pair is a bid network and a piece of text the failure message must contain.
        for ((network, message) in listOf("CloudX" to "only supported", "Moloco" to "No native ad adapter factory")) {
            overrideFile.writeText(
                """{"auctionId":"a1","bids":[{"network":"$network","price":1.0,"adm":"{}"}]}"""
            )
            val recorder = Recorder()
            val adView = CloudX.createNativeAdView(activity, NATIVE)
            adView.setListener(recorder)
            adView.load()
            awaitUntil("failure") { recorder.events.isNotEmpty() }
            // The event itself is the assertion message, so a failure shows what actually arrived;
            // the event's form is "loadFailed:code:message", as the Recorder writes it.
            assertTrue(recorder.events.single(), recorder.events.single().startsWith("loadFailed:ADAPTER_ERROR") && message in recorder.events.single())
            adView.destroy()
        }
    }
}
