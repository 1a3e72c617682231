package io.cloudx.sdk.jni_bridge.internal

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import io.cloudx.sdk.CloudX
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXAdView
import io.cloudx.sdk.CloudXAdViewListener
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.jni_bridge.AdViewPosition

/**
 * Handles all common banner and MREC ad view lifecycle tasks such as loading, showing, hiding, and destroying.
 */
class JniAdViewManager(
    private val isMrec: Boolean = false
) {
    /**
     * A string representing the ad view format (either "MREC" or "BANNER")
     */
    private val adFormatName = if (isMrec) "MREC" else "BANNER"

    /**
     * The common parent view used to manage all ad views
     */
    private lateinit var rootView: FrameLayout

    /**
     * Indicates whether the root view has been added to the content view hierarchy
     */
    private var isContentViewAdded = false

    private val logger: CloudXLogger = CXLogger.forComponent("JniBannerManager")

    /**
     * Stores ad views keyed by their ad unit IDs
     */
    internal val adViewMap: MutableMap<String, CloudXAdView> = mutableMapOf()

    /**
     * Tracks which ads have auto-refresh disabled using ad unit IDs
     */
    private val disabledAutoRefreshAdUnitIds = mutableSetOf<String>()

    /**
     * Placement, custom data and extra parameters set before createAdView are queued here per ad
     * unit ID. createAdView applies and removes them; destroy drops them.
     */
    private val pendingPlacements = mutableMapOf<String, String>()

    private val pendingCustomData = mutableMapOf<String, String>()

    internal val pendingExtraParameters = mutableMapOf<String, MutableMap<String, String>>()

    companion object {
        // Throws IllegalStateException off the main thread. Every public method calls this first
        // because the maps and views here are not synchronized.
        private fun checkUiThread() {
            check(Looper.myLooper() == Looper.getMainLooper()) {
                "Must be called on the Android main thread."
            }
        }
    }

    /**
     * Pre-caches an ad view for display later
     */
    fun createAdView(
        activity: Activity,
        adUnitId: String,
        position: String,
        listener: CloudXAdViewListener,
        revenueListener: CloudXAdRevenueListener
    ) {
        checkUiThread()

        if (!::rootView.isInitialized) {
            setRootView(activity)
        }

        val adViewPosition = AdViewPosition.fromString(position)

        if (!isContentViewAdded || rootView.rootView !== activity.window.decorView) {
            addRootViewToContentView(activity)
        }

        // The view is created only once per ad unit ID. On later calls the listener and
        // revenueListener arguments are ignored and the existing view keeps its original
        // listeners.
        val adView = adViewMap.getOrPut(adUnitId) {
            val adView = if (isMrec) {
                CloudX.createMREC(activity, adUnitId)
            } else {
                CloudX.createBanner(activity, adUnitId)
            }

            adView.apply {
                setListener(listener)
                setRevenueListener(revenueListener)
                visibility = View.GONE
                setBackgroundColor(Color.parseColor("#50FFFFFF"))
            }
        }

        // In case it was shown previously, make sure it's hidden
        adView.visibility = View.GONE

        // Apply any pending set... functions
        pendingPlacements.remove(adUnitId)?.let {
            logger.i("Applying pending $adFormatName placement for $adUnitId: $it")
            adView.setPlacement(it)
        }
        pendingCustomData.remove(adUnitId)?.let {
            logger.i("Applying pending $adFormatName custom data for $adUnitId")
            adView.setCustomData(it)
        }
        pendingExtraParameters.remove(adUnitId)?.forEach { (key, value) ->
            logger.i("Applying pending $adFormatName extra parameter for $adUnitId: $key=$value")
            adView.setExtraParameter(key, value)
        }

        // Do JNI-specific logic
        adView.load()
        // Auto-refresh may have been stopped before the view existed. The set is checked here so
        // that earlier choice still applies.
        if (adUnitId in disabledAutoRefreshAdUnitIds) {
            adView.stopAutoRefresh()
        }

        rootView.let {
            // Only one ad view is attached at a time. Creating another removes the previous one
            // from the layout, but it stays in adViewMap and is not destroyed.
            it.removeAllViews()

            logger.i("createAdView for $adFormatName called with position: $position")

            val layoutParameters = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = when (adViewPosition) {
                    AdViewPosition.TopLeft -> Gravity.TOP or Gravity.START
                    AdViewPosition.TopCenter -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    AdViewPosition.TopRight -> Gravity.TOP or Gravity.END
                    AdViewPosition.CenterLeft -> Gravity.CENTER_VERTICAL or Gravity.START
                    AdViewPosition.Centered -> Gravity.CENTER
                    AdViewPosition.CenterRight -> Gravity.CENTER_VERTICAL or Gravity.END
                    AdViewPosition.BottomLeft -> Gravity.BOTTOM or Gravity.START
                    AdViewPosition.BottomCenter -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    AdViewPosition.BottomRight -> Gravity.BOTTOM or Gravity.END
                }
            }

            // The root view is made visible here and hidden by destroy once it has no children.
            it.visibility = View.VISIBLE
            it.addView(adView, layoutParameters)
        }
    }

    /**
     * Displays the ad for the given "ad unit id"
     */
    fun show(adUnitId: String) {
        checkUiThread()
        adViewMap[adUnitId]?.let { currentAdView ->
            currentAdView.visibility = View.VISIBLE
            // hide() stops refresh without adding the ID to the disabled set, so showing again
            // restarts refresh unless it was stopped explicitly.
            if (adUnitId !in disabledAutoRefreshAdUnitIds) {
                currentAdView.startAutoRefresh()
            }
        } ?: logger.w("Show called but $adFormatName not found for adUnitId: $adUnitId")
    }

    /**
     * Hides the ad for the given "ad unit id"
     */
    fun hide(adUnitId: String) {
        checkUiThread()
        adViewMap[adUnitId]?.let { currentAdView ->
            currentAdView.visibility = View.GONE
            currentAdView.stopAutoRefresh()
        } ?: logger.w("Hide called but $adFormatName not found for adUnitId: $adUnitId")
    }

    /**
     * Requests a new ad for the ad unit, but only if auto-refresh is disabled for it
     */
    fun load(adUnitId: String) {
        checkUiThread()
        adViewMap[adUnitId]?.let { currentAdView ->
            if (adUnitId !in disabledAutoRefreshAdUnitIds) {
                if (currentAdView.visibility != View.GONE) {
                    logger.w("Auto-refresh will resume when the $adFormatName ad is shown. You should only call load() if you explicitly pause auto-refresh.")
                    return
                }
                logger.w("You must stop auto-refresh if you want to manually load $adFormatName ads.")
            } else {
                currentAdView.load()
            }
        } ?: run {
            logger.w("load called but $adFormatName not found for adUnitId: $adUnitId")
        }
    }

    /**
     * Starts auto-refreshing for the ad view associated with the provided ad unit ID.
     *
     * This method also removes the ad unit ID from disabledAutoRefreshAdUnitIds,
     * which implies that auto-refreshing is enabled for the ad unit.
     */
    fun startAutoRefresh(adUnitId: String) {
        checkUiThread()
        // The set is updated even when no view exists yet, so a later createAdView honors the
        // choice.
        disabledAutoRefreshAdUnitIds.remove(adUnitId)

        adViewMap[adUnitId]?.let { currentAdView ->
            currentAdView.startAutoRefresh()
        } ?: logger.w("startAutoRefresh called but $adFormatName not found for adUnitId: $adUnitId")
    }

    /**
     * Stops auto-refreshing for the ad view associated with the provided ad unit ID.
     *
     * This method also adds the ad unit ID to disabledAutoRefreshAdUnitIds,
     * which implies that auto-refreshing is disabled for the ad unit.
     */
    fun stopAutoRefresh(adUnitId: String) {
        checkUiThread()
        disabledAutoRefreshAdUnitIds.add(adUnitId)

        adViewMap[adUnitId]?.let { currentAdView ->
            currentAdView.stopAutoRefresh()
        } ?: logger.w("stopAutoRefresh called but $adFormatName not found for adUnitId: $adUnitId")
    }

    fun setPlacement(adUnitId: String, placement: String?) {
        checkUiThread()
        // With an existing view, the value, including null, goes straight to it. Otherwise null
        // clears any queued value instead of queueing it.
        adViewMap[adUnitId]?.let {
            it.setPlacement(placement)
        } ?: run {
            if (placement != null) {
                logger.i("Queueing $adFormatName placement for $adUnitId: $placement")
                pendingPlacements[adUnitId] = placement
            } else {
                logger.i("Clearing pending $adFormatName placement for $adUnitId")
                pendingPlacements.remove(adUnitId)
            }
        }
    }

    fun setCustomData(adUnitId: String, customData: String?) {
        checkUiThread()
        adViewMap[adUnitId]?.let {
            it.setCustomData(customData)
        } ?: run {
            if (customData != null) {
                logger.i("Queueing $adFormatName custom data for $adUnitId")
                pendingCustomData[adUnitId] = customData
            } else {
                logger.i("Clearing pending $adFormatName custom data for $adUnitId")
                pendingCustomData.remove(adUnitId)
            }
        }
    }

    fun setExtraParameter(adUnitId: String, key: String, value: String?) {
        checkUiThread()
        adViewMap[adUnitId]?.let {
            it.setExtraParameter(key, value)
        } ?: run {
            if (value != null) {
                logger.i("Queueing $adFormatName extra parameter for $adUnitId: $key=$value")
                pendingExtraParameters.getOrPut(adUnitId) { mutableMapOf() }[key] = value
            } else {
                logger.i("Clearing pending $adFormatName extra parameter for $adUnitId: $key")
                pendingExtraParameters[adUnitId]?.remove(key)
                // The per-unit map is dropped once its last key is cleared, so no empty entries
                // are left behind.
                if (pendingExtraParameters[adUnitId]?.isEmpty() == true) {
                    pendingExtraParameters.remove(adUnitId)
                }
            }
        }
    }

    /**
     * Removes the ad view associated with the given "ad unit id" from the parent layout.
     *
     * Also removes and destroys the ad
     */
    fun destroy(adUnitId: String) {
        checkUiThread()
        disabledAutoRefreshAdUnitIds.remove(adUnitId)
        pendingPlacements.remove(adUnitId)
        pendingCustomData.remove(adUnitId)
        pendingExtraParameters.remove(adUnitId)
        // An entry in adViewMap implies createAdView ran, so rootView is initialized here.
        adViewMap.remove(adUnitId)?.let {
            rootView.apply {
                removeView(it)
                // Hiding the empty full-screen root keeps it from covering the content.
                if (childCount == 0) {
                    visibility = View.GONE
                }
            }
            it.destroy()
        }
    }

    /**
     * Creates the layout used to hold the banner.
     */
    private fun setRootView(activity: Activity): FrameLayout {
        // The application context is used for the root view itself. Each ad view still gets the
        // Activity.
        val rootView = FrameLayout(activity.applicationContext).apply {
            visibility = View.GONE
            // The root spans the whole content area, so it must not consume touches meant for the
            // content beneath.
            isClickable = false
        }
        this.rootView = rootView
        return rootView
    }

    /**
     * Adds the root view to the content view
     */
    private fun addRootViewToContentView(activity: Activity) {
        // The root moves to the Activity passed to createAdView when it is not already in that
        // Activity's window. MATCH_PARENT lets each gravity place the ad relative to that whole
        // content area.
        (rootView.parent as? ViewGroup)?.removeView(rootView)
        activity.addContentView(
            rootView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        )
        isContentViewAdded = true
    }
}
