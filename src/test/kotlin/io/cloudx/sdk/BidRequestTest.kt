/*
 * Checks bid request contents and BidApi behaviour. Privacy and targeting values are set through
 * JniBridge, some before init, and must appear in later bid requests along with the sdk block.
 * BidApi is built by hand with the initialized SDK's trackers, to test the override file, error
 * reporting, no-fill and a retried server error. A coroutine failure must be logged and reported
 * to both trackers.
 */
package io.cloudx.sdk

import android.os.Build
import android.util.Log
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.bid.BidApi
import io.cloudx.sdk.internal.bid.BidRequestPayload
import io.cloudx.sdk.internal.bid.BidResponseOverrideLoaderFactory
import io.cloudx.sdk.internal.tracker.LegacyTrackerSnapshot
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.jni_bridge.JniBridge
import io.cloudx.stubs.AdBackendStandIn.Companion.INTERSTITIAL
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BidRequestTest {

    private val activity = newActivity()

    /**
     * Loads the interstitial with a fresh Recorder and waits for both a new bid request and a
     * callback, so the returned request is the one this load sent.
     */
    private fun nextBidRequest(): JSONObject {
        val before = bidRequests().size
        val recorder = Recorder()
        JniBridge.loadInterstitial(activity, INTERSTITIAL, recorder, recorder)
        awaitUntil("bid request") { bidRequests().size > before && recorder.events.isNotEmpty() }
        return bidRequests().last()
    }

    @Test
    fun privacyAndTargetingSetBeforeInitReachEveryBidRequestWithSdkBlock() {
        // States 1 and 0 map to true and false, and -1 clears the state, as the later checks show.
        JniBridge.setHasUserConsentState(1)
        JniBridge.setDoNotSellState(0)
        JniBridge.setHashedUserId("h1")
        JniBridge.setUserKeyValue("age", "30")
        JniBridge.setAppKeyValue("tier", "gold")
        // Values set before initialization are kept and applied once the SDK starts.
        initializeSdk(activity)

        val request = nextBidRequest()
        assertEquals(true, request.getJSONObject("privacy")["hasUserConsent"])
        assertEquals(false, request.getJSONObject("privacy")["doNotSell"])
        val targeting = request.getJSONObject("targeting")
        assertEquals("h1", targeting["hashedUserId"])
        assertEquals("30", targeting.getJSONObject("userKeyValues")["age"])
        assertEquals("gold", targeting.getJSONObject("appKeyValues")["tier"])
        val sdk = request.getJSONObject("sdk")
        assertEquals(activity.packageName, sdk["bundleId"])
        assertEquals("android", sdk["os"])
        assertEquals(Build.MODEL, sdk["model"])
        // The sdk block carries the device values Robolectric reports.
        assertEquals(activity.resources.displayMetrics.widthPixels, sdk["screenWidthPx"])
        assertEquals("4.1.3", sdk["sdkVersion"])
        assertEquals("1.2.0", sdk["sdkExtVersion"])

        JniBridge.setHasUserConsentState(-1)
        // This also clears the hashed user id and the user key values.
        JniBridge.clearAllKeyValues()
        val cleared = nextBidRequest()
        assertFalse(cleared.getJSONObject("privacy").has("hasUserConsent"))
        assertFalse(cleared.getJSONObject("targeting").has("hashedUserId"))
        assertEquals(0, cleared.getJSONObject("targeting").getJSONObject("userKeyValues").length())

        JniBridge.setHasUserConsentState(1)
        // An invalid state is logged as an error and leaves consent unset; the earlier 1 is not
        // kept.
        JniBridge.setHasUserConsentState(7)
        val invalid = nextBidRequest()
        assertFalse(invalid.getJSONObject("privacy").has("hasUserConsent"))
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && "Invalid privacy state: 7" in it.msg })
        // JniBridge is used statically, so doNotSell is cleared and later requests in the process
        // do not carry it.
        JniBridge.setDoNotSellState(-1)
    }

    @Test
    fun bidApiUsesOverrideRetriesServerErrorsAndReportsBadResponses() {
        initializeSdk(activity)
        // Uses the live SDK's resolver and trackers, so BidApi's error reports reach the backend's
        // /events and /telemetry.
        val sdk = CXSdk.getInstanceOrNull()!!.sdkContext!!.nativeManagerFactory
        val overrideFile = File(activity.filesDir, BidResponseOverrideLoaderFactory.OVERRIDE_FILE_NAME)
        val bidApi = BidApi(
            activity, "${backend.baseUrl}/auction", 5000, 1, sdk.trackingFieldResolver, sdk.eventTracker,
            sdk.eventTelemetryTracker, BidResponseOverrideLoaderFactory.create(activity)
        )
        // requestBid suspends, so runBlocking waits for it; the body holds only the ad unit and
        // the ad type.
        fun request(adUnitId: String) = runBlocking {
            val body = JSONObject().put("adUnitId", adUnitId).put("adType", AdType.Interstitial.name).toString()
            bidApi.requestBid(APP_KEY, BidRequestPayload(body, LegacyTrackerSnapshot(APP_KEY, adUnitId, adUnitId)))
        }
        // Starts with no recorded requests, so the counts below are exact.
        backend.received.clear()

        // While the override file exists, the response is read from it and no auction is
        // requested.
        overrideFile.writeText("""{"auctionId":"o1","bids":[{"network":"CloudX","price":1.0,"adm":"x"}]}""")
        assertEquals("o1", (request(INTERSTITIAL) as CXResult.Success).value.auctionId)
        assertTrue(bidRequests().isEmpty())

        overrideFile.writeText("not json")
        // An override that is not JSON gives INVALID_RESPONSE and one error post to each tracker.
        assertEquals(CloudXError.Code.INVALID_RESPONSE, (request(INTERSTITIAL) as CXResult.Failure).error.code)
        awaitUntil("error posts") { backend.posts("/events").size == 1 && backend.posts("/telemetry").size == 1 }
        // Once the file is deleted, later requests go to the backend again.
        overrideFile.delete()

        // The backend knows no such unit, so the auction gives NO_FILL; this is the first recorded
        // bid request.
        assertEquals(CloudXError.Code.NO_FILL, (request("unknown_unit") as CXResult.Failure).error.code)

        backend.failNextAuctions.set(1)
        assertTrue(request(INTERSTITIAL) is CXResult.Success)
        // The failed auction and its repeat add two requests to the unknown unit's one, so 1 + 2 =
        // 3.
        assertEquals(3, bidRequests().size)
    }

    @Test
    fun uncaughtCoroutineErrorIsLoggedAndSentToBothTrackers() {
        initializeSdk(activity)
        backend.received.clear()
        // Nothing inside the coroutine catches this; the test expects the scope from ThreadUtils
        // to log it under CloudX:TestScope and post it to both endpoints.
        ThreadUtils.createScope("TestScope").launch { throw IllegalStateException("boom") }
        awaitUntil("error posts") { backend.posts("/events").size == 1 && backend.posts("/telemetry").size == 1 }
        assertEquals("Uncaught coroutine exception in TestScope: boom", backend.posts("/telemetry").single()["message"])
        assertTrue(ShadowLog.getLogs().any { it.tag == "CloudX:TestScope" && it.type == Log.ERROR })
    }
}
