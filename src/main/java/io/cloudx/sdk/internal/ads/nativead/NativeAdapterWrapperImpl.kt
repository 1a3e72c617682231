/*
 * Bridges a network's callback-style native adapter to the suspending AdapterWrapper contract.
 * load builds the adapter with an internal listener, starts it, and suspends on a
 * CompletableDeferred until the adapter calls onLoad or onError. Later impression and click
 * callbacks through the same listener reach whichever listeners are set at that moment.
 */
package io.cloudx.sdk.internal.ads.nativead

import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXAdListener
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.internal.ads.AdLifecycleTracker
import io.cloudx.sdk.internal.util.CXResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Creates the network's adapter from adapterProvider on load. The adapter's impression is
 * reported to the lifecycle tracker and, with the revenue, to the listeners.
 */
internal class NativeAdapterWrapperImpl(
    adFormat: CloudXAdFormat,
    adUnitId: String,
    networkName: String,
    networkPlacement: String?,
    revenue: Double,
    placement: String?,
    private val adLifecycleTracker: AdLifecycleTracker,
    auctionPayload: String?,
    bidPayload: String?,
    arbiterAuctionPayload: String?,
    arbiterBidPayload: String?,
    private val adapterProvider: (CloudXNativeAdAdapterListener) -> CloudXNativeAdAdapter,
) : NativeAdapterWrapper {

    override val ad = CloudXAd(adUnitId, adFormat, networkName, placement, revenue)
    /**
     * Completed by the first onLoad or onError. Later calls to either are ignored by complete, so
     * load returns the first outcome.
     */
    private val loadResult = CompletableDeferred<CXResult<Unit>>()
    private var adapter: CloudXNativeAdAdapter? = null

    /**
     * Null until load has created the adapter; afterwards it is whatever view the adapter
     * currently exposes.
     */
    override val view get() = adapter?.nativeAdView
    override var listener: CloudXAdListener? = null
    override var revenueListener: CloudXAdRevenueListener? = null

    private val adapterListener = object : CloudXNativeAdAdapterListener {
        override fun onLoad() {
            loadResult.complete(CXResult.Success(Unit))
        }

        override fun onError(error: CloudXError) {
            loadResult.complete(CXResult.Failure(error))
        }

        // The tracker records the impression before the publisher callbacks run, and revenue is
        // reported on every impression callback the adapter sends.
        override fun onImpression() {
            adLifecycleTracker.onImpression()
            listener?.onAdDisplayed(ad)
            revenueListener?.onAdRevenuePaid(ad)
        }

        override fun onClick() {
            listener?.onAdClicked(ad)
        }
    }

    override suspend fun load(): CXResult<Unit> {
        // A network that cannot make native adapters, or has none registered, fails this bid only.
        val adapter = try {
            adapterProvider(adapterListener)
        } catch (e: IllegalStateException) {
            return CXResult.Failure(CloudXError(CloudXError.Code.ADAPTER_ERROR, e.message))
        }
        this.adapter = adapter
        adapter.load()
        // Suspends until the adapter reports through adapterListener. If it never calls onLoad or
        // onError, this waits until the caller cancels.
        return loadResult.await()
    }

    /**
     * Does nothing if load never got as far as creating the adapter.
     */
    override fun destroy() {
        adapter?.destroy()
    }
}
