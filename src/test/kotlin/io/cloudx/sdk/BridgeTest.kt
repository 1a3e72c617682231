/*
 * Covers bridge entry points: Unity initialization through UnityBridge, the global minimum log
 * level, and initialization failures. The initializing tests call resetSdk first and set
 * cloudx.initUrl, which decides where the init request goes.
 */
package io.cloudx.sdk

import android.util.Log
import com.unity3d.player.UnityPlayer
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.jni_bridge.JniBridge
import io.cloudx.sdk.jni_bridge.UnityBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    @After
    fun restoreLogLevel() {
        CXLogger.minLogLevel = CloudXLogLevel.INFO
    }

    @Test
    fun unityBridgeInitializesWithUnitysActivity() {
        resetSdk()
        // UnityBridge.initialize takes no activity; it uses the one set on UnityPlayer.
        UnityPlayer.currentActivity = newActivity()
        System.setProperty("cloudx.initUrl", backend.initUrl)
        backend.received.clear()
        val recorder = Recorder()
        UnityBridge.initialize(APP_KEY, "1.2.0", recorder)
        awaitUntil("initialization") { recorder.events.isNotEmpty() }
        assertEquals(listOf("initialized"), recorder.events)
        assertTrue(UnityBridge.isInitialized())
        // A second initialize still calls back but sends no second init request.
        UnityBridge.initialize(APP_KEY, "1.2.0", recorder)
        awaitUntil("second initialization") { recorder.events.size == 2 }
        assertEquals(1, backend.received.count { it.path == "/init" && it.body.contains("1.2.0") })
        assertEquals("4.1.3", UnityBridge.getVersion())
    }

    @Test
    fun minLogLevelDropsLowerLinesAndKeepsLevelOnUnknownName() {
        // Level names are matched ignoring case.
        JniBridge.setMinLogLevel("error")
        awaitUntil("level") { CXLogger.minLogLevel == CloudXLogLevel.ERROR }
        ShadowLog.clear()
        CXLogger.forComponent("Test").i("dropped line")
        CXLogger.forComponent("Test").e("kept line")
        assertEquals(listOf("kept line"), ShadowLog.getLogs().filter { it.tag == "CloudX:Test" }.map { it.msg })

        JniBridge.setMinLogLevel("nonsense")
        // An unknown name is logged as an error and the level stays ERROR.
        awaitUntil("error log") { ShadowLog.getLogs().any { it.type == Log.ERROR && "nonsense" in it.msg } }
        assertEquals(CloudXLogLevel.ERROR, CXLogger.minLogLevel)
    }

    @Test
    fun initializeFailsOnWrongKeyOrNoServer() {
        val activity = newActivity()
        backend.initUrl
        for (key in listOf("wrong-key", APP_KEY)) {
            resetSdk()
            // With the right key, init goes to a port with no server, and the call must still
            // fail.
            if (key == APP_KEY) System.setProperty("cloudx.initUrl", "http://127.0.0.1:1/init")
            val recorder = Recorder()
            JniBridge.initialize(activity, key, null, recorder)
            awaitUntil("failure") { recorder.events.isNotEmpty() }
            assertTrue(recorder.events.single().startsWith("initFailed"))
            assertFalse(JniBridge.isInitialized())
        }
        // Restores the backend's init URL for the tests that follow.
        System.setProperty("cloudx.initUrl", backend.initUrl)
    }
}
