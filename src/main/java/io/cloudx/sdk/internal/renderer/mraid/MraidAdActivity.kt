package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal class MraidAdActivity : ComponentActivity() {

    companion object {
        /**
         * Shared by every instance. show suspends until this becomes true, and its finally block
         * sets it back to false so the next show waits again.
         */
        private val dismiss = MutableStateFlow(false)
        private var currentActivity: MraidAdActivity? = null

        private fun dismiss() {
            dismiss.value = true
        }

        fun dismissCurrent() {
            // Does nothing while no activity instance is registered.
            if (currentActivity != null) {
                dismiss()
            }
        }

        private var mraidWebView: MraidWebView? = null

        suspend fun show(context: Context, webView: MraidWebView) {
            try {
                // Stored statically before starting the activity because onCreate reads it from
                // here.
                mraidWebView = webView
                val intent = Intent(context, MraidAdActivity::class.java)
                // Needed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivityThroughSafeDk(context, intent)

                // wait until signaled to finish
                dismiss.first { it }
            } finally {
                // Runs on cancellation as well as on dismiss, so the flag, activity and web view
                // reference are always released.
                dismiss.value = false
                currentActivity?.finish()
                mraidWebView = null
            }
        }

        // Starts the activity through SafeDK's brand-safety click detection.
        fun startActivityThroughSafeDk(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "io.cloudx.sdk")
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentActivity = this

        val webView = mraidWebView
        // With no pending web view, signal dismiss so show returns instead of waiting forever.
        if (webView == null) {
            dismiss()
            return
        }

        // Full-bleed host with opaque black background.
        val host = FrameLayout(this)
        host.setBackgroundColor(Color.BLACK)
        host.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Detach webview from current parent so we can re-host it
        webView.visibility = View.VISIBLE
        // Ensure the WebView ignores window insets so its content (the creative)
        // can render edge-to-edge; our host applies padding instead.
        webView.fitsSystemWindows = false
        // A view can have only one parent; addView would throw if it were still attached
        // elsewhere.
        (webView.parent as? ViewGroup)?.removeView(webView)

        // Add webview to host full-bleed
        host.addView(
            webView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // Close button (top-right), overlay directly on the fullscreen host. Margins will
        // be updated dynamically to account for status bar/notch via WindowInsets.
        val closeButton = Button(this).apply {
            text = "Close"
            setOnClickListener {
                dismiss()
                finish()
            }
        }
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.TOP or android.view.Gravity.END
        )
        host.addView(closeButton, lp)

        // Apply edge-to-edge insets so content isn't under system bars/cutout and
        // nudge the close button below the status bar
        val padL = host.paddingLeft
        val padT = host.paddingTop
        val padR = host.paddingRight
        val padB = host.paddingBottom
        // Base values are captured once so repeated inset passes don't accumulate. For example,
        // base top 0 and status bar 24 give 24 on every pass, never 48.
        val baseMargins = intArrayOf(lp.topMargin, lp.rightMargin)
        ViewCompat.setOnApplyWindowInsetsListener(host) { v: View, insets: WindowInsetsCompat ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(padL + sb.left, padT + sb.top, padR + sb.right, padB + sb.bottom)
            (closeButton.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = baseMargins[0] + sb.top
                rightMargin = baseMargins[1] + sb.right
            }.also { closeButton.layoutParams = it }
            // Consumed here so the web view does not apply the same insets again.
            WindowInsetsCompat.CONSUMED
        }
        ViewCompat.requestApplyInsets(host)

        setContentView(host)

        // Ensure back press also dismisses
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference so a destroyed activity isn't held or finished later, unless
        // a newer activity has already replaced it.
        if (currentActivity === this) currentActivity = null
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch(this, "io.cloudx.sdk", me)
        return super.dispatchTouchEvent(me)
    }
}
