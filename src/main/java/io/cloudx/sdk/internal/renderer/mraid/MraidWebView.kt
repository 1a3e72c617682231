/*
 * Shows an ad creative in a JavaScript-enabled WebView and links it to native code in both
 * directions. loadCreative puts the mraid script before the creative and resets the ready state.
 * When the page finishes, the view sends the creative its size and then fires ready. Later page
 * finishes send only the size until the next loadCreative. Calls from the creative arrive on
 * Bridge, which posts them to the main thread.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Renders a creative's HTML with a minimal `mraid` object: getState, addEventListener, close and
 * open. close dismisses the full-screen ad showing it; open reports a click and opens the browser.
 * 'ready' fires once per creative, after the page finished and the initial position was sent.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class MraidWebView(context: Context) : WebView(context) {

    /** Called on the main thread when the creative opens a URL. */
    var onClick: (() -> Unit)? = null

    /**
     * Tracks whether the page has finished and whether ready was sent for the current creative;
     * loadCreative resets it.
     */
    private val creativeReadyGate = CreativeReadyGate()
    private var hasSentInitialPosition = false

    init {
        settings.javaScriptEnabled = true
        // The bridge is added before any page loads, so its object exists when the creative's
        // script runs.
        addJavascriptInterface(Bridge(), BRIDGE_NAME)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                creativeReadyGate.markRendererPrepared()
                sendInitialPosition()
                fireReadyIfAllowed()
            }
        }
    }

    fun loadCreative(adm: String) {
        creativeReadyGate.reset()
        hasSentInitialPosition = false
        // The mraid script comes first in the document, so window.mraid is defined before any
        // creative script uses it.
        loadDataWithBaseURL(null, "<script>$MRAID_JS</script>$adm", "text/html", "UTF-8", null)
    }

    private fun sendInitialPosition() {
        val density = resources.displayMetrics.density
        // The size is sent in dp: a 720 by 1280 px view at density 2.0 sends [360,640], and toInt
        // truncates any fraction.
        evaluateJavascript("mraid._fire('sizeChange',[${(width / density).toInt()},${(height / density).toInt()}])", null)
        hasSentInitialPosition = true
    }

    private fun fireReadyIfAllowed() {
        // Fires only after the page has finished and the size was sent, and only if ready has not
        // yet gone out for this creative.
        if (!creativeReadyGate.canFire(hasSentInitialPosition)) return
        evaluateJavascript(READY_JS, null)
        creativeReadyGate.markCreativeReadySent()
    }

    /** What the creative's script calls; it runs on a binder thread, so work is posted to main. */
    inner class Bridge {
        @JavascriptInterface
        fun close() {
            post { MraidAdActivity.dismissCurrent() }
        }

        @JavascriptInterface
        fun open(url: String) {
            post {
                onClick?.invoke()
                // onClick runs first, and NEW_TASK lets the browser start from a context that is
                // not an activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    companion object {
        const val BRIDGE_NAME = "cloudxMraidBridge"
        const val READY_JS = "mraid._ready()"
        /**
         * state starts as 'loading' and becomes 'default' in _ready; _fire calls each listener
         * registered for an event and passes the array's items as arguments.
         */
        private const val MRAID_JS = "window.mraid={state:'loading',listeners:{}," +
                "getState:function(){return this.state}," +
                "addEventListener:function(e,f){(this.listeners[e]=this.listeners[e]||[]).push(f)}," +
                "close:function(){$BRIDGE_NAME.close()}," +
                "open:function(u){$BRIDGE_NAME.open(u)}," +
                "_fire:function(e,a){(this.listeners[e]||[]).forEach(function(f){f.apply(null,a)})}," +
                "_ready:function(){this.state='default';this._fire('ready',[])}};"
    }
}
