/*
 * Checks the arbiter call through JniBridge: bids go in as JSON and the result comes back on a
 * Recorder. Input with no usable bid, or an uninitialized SDK, yields platform NONE with an empty
 * id.
 */
package io.cloudx.sdk

import io.cloudx.sdk.jni_bridge.JniBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArbiterTest {

    private fun arbiter(json: String): CloudXArbiterResult {
        val recorder = Recorder()
        JniBridge.arbiter(json, recorder)
        awaitUntil("arbiter") { recorder.arbiterResult != null }
        return recorder.arbiterResult!!
    }

    @Test
    fun highestPricedBidWinsFirstOnTie() {
        initializeSdk(newActivity())
        val result = arbiter(
            """[{"platform":"MAX","id":"a","price":1.2},
               {"platform":"LEVELPLAY","id":"b","price":2.5,"bidId":"x","extras":{"k":"v"}},
               {"platform":"MAX","id":"c","price":2.5}]"""
        )
        // b and c both bid 2.5, above a's 1.2; b wins because it comes first in the list.
        assertEquals("b", result.id)
        assertEquals(CloudXArbiterPlatform.LEVELPLAY, result.platform)
        assertEquals("x", result.bidId)
        assertEquals(mapOf("k" to "v"), result.extras)
    }

    @Test
    fun noValidBidOrUninitializedSdkGivesNone() {
        resetSdk()
        assertEquals(CloudXArbiterPlatform.NONE, arbiter("""[{"platform":"MAX","id":"a","price":1.0}]""").platform)
        initializeSdk(newActivity())
        // An empty array, unparsable text, an unknown platform and a missing price each leave no
        // valid bid.
        for (json in listOf("[]", "not json", """[{"platform":"NOPE","id":"a","price":1}]""", """[{"platform":"MAX","id":"a"}]""")) {
            val result = arbiter(json)
            // The JSON is used as the assertion message, so a failure names its input.
            assertEquals(json, CloudXArbiterPlatform.NONE, result.platform)
            assertEquals("", result.id)
        }
    }
}
