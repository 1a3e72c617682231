/*
 * Wraps one bid whose markup is rendered in an MraidWebView created along with the wrapper. load
 * hands the bid's adm to that web view. The owner later reads webView to display it, calls
 * trackImpression at show time, and calls destroy to release the web view.
 */
package io.cloudx.sdk.internal.ads

import android.content.Context
import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.internal.renderer.mraid.MraidWebView
import io.cloudx.sdk.internal.tracker.TrackingFieldResolver
import io.cloudx.sdk.internal.util.CXResult

/**
 * A bid whose markup is rendered by the SDK itself, in an MraidWebView. Create it on the main
 * thread.
 */
internal class MraidAdapterWrapper(
    context: Context,
    private val params: AdapterParams,
    private val adFormat: CloudXAdFormat,
    private val adLifecycleTracker: AdLifecycleTracker,
    private val trackingFieldResolver: TrackingFieldResolver,
) : AdapterWrapper {

    /**
     * Built in the constructor, which is why the wrapper must be created on the main thread.
     * CXFullscreenAd sets its onClick and shows it.
     */
    val webView = MraidWebView(context)

    /**
     * Describes the ad to the publisher with the bid's raw network name and revenue, plus whatever
     * placement the caller passes.
     */
    fun ad(placement: String?) =
        CloudXAd(params.adUnitId, adFormat, params.bid.networkNameRaw, placement, params.revenue)

    /**
     * Reports success as soon as loadCreative returns; this wrapper never fails a load itself.
     */
    override suspend fun load(): CXResult<Unit> {
        webView.loadCreative(params.bid.adm)
        return CXResult.Success(Unit)
    }

    /**
     * Placement and custom data are known only when the ad is shown, so they are registered for
     * the auction here, before the impression event reads them.
     */
    fun trackImpression(placement: String?, customData: String?) {
        placement?.let { trackingFieldResolver.setSdkParam(params.auctionId, "sdk.placement", it) }
        customData?.let { trackingFieldResolver.setSdkParam(params.auctionId, "sdk.customData", it) }
        adLifecycleTracker.onImpression()
    }

    override fun destroy() = webView.destroy()
}
