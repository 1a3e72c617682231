/*
 * Wires a per-ad-unit AdLoader for the formats the SDK renders itself. It pairs an
 * AuctionCoordinator, which bids through a BidApi configured from the ad unit, with a factory that
 * turns each bid into an MraidAdapterWrapper with its own AdLifecycleTracker. CXFullscreenAd calls
 * create once and reuses the loader across loads.
 */
package io.cloudx.sdk.internal.ads

import android.content.Context
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.bid.BidApi
import io.cloudx.sdk.internal.bid.BidResponseOverrideLoaderFactory
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.config.isArbiterEnabledFor
import io.cloudx.sdk.internal.toCloudXAdFormat

/**
 * Builds the loader of the formats the SDK renders itself (banner, MREC, interstitial, rewarded),
 * with the SDK's trackers, as NativeManagerFactory does for native ads.
 */
internal object MraidAdLoaderFactory {

    /**
     * The tracker names below are read from sdk.nativeManagerFactory, put in scope by with. Each
     * call builds a new BidApi, coordinator and loader.
     */
    fun create(
        sdk: CXSdk.SdkContext,
        context: Context,
        adUnit: Config.AdUnit,
        adType: AdType,
        pubBidRequestExtrasProvider: () -> Map<String, Any>?,
    ): AdLoader<MraidAdapterWrapper> = with(sdk.nativeManagerFactory) {
        // BidApi gets the ad unit's bidResponseTimeoutMillis and bidRequestMaxRetries (Config
        // defaults 5000 and 1). It also gets a loader for cloudx_bid_response_override.json in the
        // app's files directory. The factory lambda runs once per returned bid and builds a fresh
        // AdLifecycleTracker tied to that bid's auction id, ad unit and payload, so each wrapper
        // reports only its own lifecycle.
        val auctionCoordinator = AuctionCoordinator(
            appKey = sdk.appKey,
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            adType = adType,
            bidSignalsProvider = sdk.bidSignalsProvider,
            pubBidRequestExtrasProvider = pubBidRequestExtrasProvider,
            arbiterEnabled = sdk.config.isArbiterEnabledFor(adUnit),
            bidApi = BidApi(
                context = context,
                endpointUrl = sdk.config.auctionEndpointUrl,
                timeoutMillis = adUnit.bidResponseTimeoutMillis,
                maxRetries = adUnit.bidRequestMaxRetries,
                trackingFieldResolver = trackingFieldResolver,
                eventTracker = eventTracker,
                eventTelemetryTracker = eventTelemetryTracker,
                bidResponseOverrideLoader = BidResponseOverrideLoaderFactory.create(context),
            ),
            eventTracker = eventTracker,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            trackingFieldResolver = trackingFieldResolver,
            adapterWrapperFactory = { params ->
                MraidAdapterWrapper(
                    context = context,
                    params = params,
                    adFormat = adType.toCloudXAdFormat(),
                    adLifecycleTracker = AdLifecycleTracker(
                        sessionMetricsTracker = sessionMetricsTracker,
                        metricsTracker = metricsTracker,
                        eventTracker = eventTracker,
                        winLossTracker = winLossTracker,
                        eventTelemetryTracker = eventTelemetryTracker,
                        metricsTelemetryTracker = metricsTelemetryTracker,
                        auctionId = params.auctionId,
                        adUnitId = params.adUnitId,
                        bid = params.bid,
                        adType = adType,
                        auctionPayload = params.auctionPayload,
                    ),
                    trackingFieldResolver = trackingFieldResolver,
                )
            },
        )
        // The loader receives the ad unit's adapterLoadTimeoutMillis, 10000 by default in Config,
        // together with the same trackers.
        AdLoader(
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            auctionCoordinator = auctionCoordinator,
            adapterLoadTimeoutMillis = adUnit.adapterLoadTimeoutMillis,
            winLossTracker = winLossTracker,
            eventTracker = eventTracker,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTracker = metricsTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            adType = adType,
        )
    }
}
