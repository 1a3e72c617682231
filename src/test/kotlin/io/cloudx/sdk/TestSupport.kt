package io.cloudx.sdk

import android.app.Activity
import android.os.Looper
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.jni_bridge.JniBridge
import io.cloudx.stubs.AdBackendStandIn
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, one per test run, with the SDK pointed at it. */
val backend: AdBackendStandIn by lazy {
    // The property is set only on first access; initializeSdk touches backend before
    // JniBridge.initialize, so the URL is in place before the SDK reads it.
    AdBackendStandIn(APP_KEY).also { System.setProperty(CXSdk.INIT_URL_PROPERTY, it.initUrl) }
}

const val APP_KEY = "test-app-key"

fun newActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Runs the main looper until the condition holds, while the HTTP threads do their part. */
fun awaitUntil(what: String, timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        // Callbacks posted to the main looper run only when the test idles it, so each pass idles
        // the looper before checking the condition.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The 5 ms pause gives the background threads time to work, which allows roughly 2000
        // passes within the default 10 seconds.
        Thread.sleep(5)
    }
    // fail throws an AssertionError naming what was awaited.
    fail("Timed out waiting for $what")
}

/** Forgets the initialized SDK that a static singleton keeps across tests. */
fun resetSdk() {
    // Reflection on the private static field "instance" clears it; if that field is renamed, this
    // throws NoSuchFieldException.
    CXSdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Initializes the SDK through the bridge against the backend stand-in. */
fun initializeSdk(activity: Activity): Recorder {
    resetSdk()
    // Clearing the log keeps an earlier test's requests out of this test's assertions.
    backend.received.clear()
    val recorder = Recorder()
    JniBridge.initialize(activity, APP_KEY, "1.2.0", recorder)
    awaitUntil("initialization") { "initialized" in recorder.events }
    // The returned recorder lets a test inspect the initialization events.
    return recorder
}

fun bidRequests(): List<JSONObject> = backend.posts("/auction")

/** Records every callback as a short line. */
class Recorder : CloudXInitializationListener, CloudXAdViewListener, CloudXRewardedListener,
    CloudXAdRevenueListener, CloudXArbiterListener {
    // Copy-on-write lists let the test thread read the events while callbacks from other threads
    // add to them.
    val events = java.util.concurrent.CopyOnWriteArrayList<String>()
    val ads = java.util.concurrent.CopyOnWriteArrayList<CloudXAd>()
    var arbiterResult: CloudXArbiterResult? = null

    override fun onInitialized() { events += "initialized" }
    override fun onInitializationFailed(error: CloudXError) { events += "initFailed:${error.code}" }
    override fun onAdLoaded(ad: CloudXAd) { events += "loaded" }
    // The code and the message are both kept so that tests can match on the prefix and on the
    // text.
    override fun onAdLoadFailed(adUnitId: String, error: CloudXError) { events += "loadFailed:${error.code}:${error.message}" }
    override fun onAdDisplayed(ad: CloudXAd) { events += "displayed" }
    override fun onAdClicked(ad: CloudXAd) { events += "clicked" }
    override fun onAdDisplayFailed(ad: CloudXAd, error: CloudXError) { events += "displayFailed:${error.code}" }
    override fun onAdHidden(ad: CloudXAd) { events += "hidden" }
    override fun onUserRewarded(ad: CloudXAd) { events += "rewarded" }
    // Only the revenue callback records the ad, which the native test then compares field by
    // field.
    override fun onAdRevenuePaid(ad: CloudXAd) { events += "revenue"; ads += ad }
    override fun onCompleted(result: CloudXArbiterResult) { arbiterResult = result; events += "arbiter" }
}
