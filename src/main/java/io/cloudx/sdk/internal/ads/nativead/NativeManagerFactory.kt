/*
 * Builds a native-ad manager for each ad unit. It wires an AuctionCoordinator, which requests bids
 * through a BidApi configured from the ad unit's timeout and retry settings, to an AdLoader and
 * then to a NativeManager. For each winning bid, the coordinator's wrapper factory records the
 * placement and custom data for that auction and creates a NativeAdapterWrapperImpl with its own
 * AdLifecycleTracker. The network adapter itself is only built later, when the wrapper invokes its
 * adapterProvider, which routes to createAdapter. The telemetry trackers and the bid signals
 * provider are shared by every manager this factory creates.
 */
package io.cloudx.sdk.internal.ads.nativead

import android.content.Context
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.toCloudXAdFormat
import io.cloudx.sdk.internal.adapter.AdapterParamsFactory
import io.cloudx.sdk.internal.ads.AdLifecycleTracker
import io.cloudx.sdk.internal.ads.AdLoader
import io.cloudx.sdk.internal.ads.AdapterParams
import io.cloudx.sdk.internal.ads.AuctionCoordinator
import io.cloudx.sdk.internal.bid.BidApi
import io.cloudx.sdk.internal.bid.BidResponseOverrideLoaderFactory
import io.cloudx.sdk.internal.bid.BidSignalsProvider
import io.cloudx.sdk.internal.config.Config
import io.cloudx.sdk.internal.config.isArbiterEnabledFor
import io.cloudx.sdk.internal.initialization.AdapterFactories
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.tracker.EventTracker
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker
import io.cloudx.sdk.internal.tracker.TrackingFieldResolver
import io.cloudx.sdk.internal.tracker.metrics.MetricsTracker
import io.cloudx.sdk.internal.tracker.winloss.WinLossTracker

/**
 * Factory to create the Native Ad Manager
 * Encapsulates the dependencies needed to construct NativeManager with bid-driven lifecycle.
 *
 * No adapters are loaded at construction time. The factory produces an [AdLoader]
 * that creates adapters based on the winning bid at load time.
 */
class NativeManagerFactory(
    context: Context,
    private val appKey: String,
    private val config: Config,
    private val adapterFactories: AdapterFactories,
    // Telemetry
    internal val sessionMetricsTracker: SessionMetricsTracker,
    internal val metricsTracker: MetricsTracker,
    internal val eventTracker: EventTracker,
    internal val winLossTracker: WinLossTracker,
    internal val eventTelemetryTracker: EventTelemetryTracker,
    internal val metricsTelemetryTracker: MetricsTelemetryTracker,
    internal val trackingFieldResolver: TrackingFieldResolver,
    // Bidding
    private val bidSignalsProvider: BidSignalsProvider,
) {

    /**
     * The application context outlives any Activity, so the BidApi and the adapters built later
     * can keep it without holding a screen-scoped context alive.
     */
    private val appContext = context.applicationContext

    /**
     * Creates the Native Manager for the provided ad unit
     */
    fun createNativeManager(
        adUnit: Config.AdUnit.Native,
        placementProvider: () -> String?,
        customDataProvider: () -> String?,
        pubBidRequestExtrasProvider: () -> Map<String, Any>?,
        adapterLocalExtrasProvider: () -> Map<String, Any>?,
    ): NativeManager {
        // This one value drives the auction type, the ad format given to the wrapper, and the type
        // recorded by the lifecycle tracker and the loader, so those three always agree.
        val adType = AdType.Native

        // A new coordinator and BidApi are built per call, so each ad unit gets its own endpoint
        // client with its own timeout and retry limits, while the trackers are shared.
        val auctionCoordinator = AuctionCoordinator<NativeAdapterWrapper>(
            appKey = appKey,
            adUnitId = adUnit.id,
            adUnitName = adUnit.name,
            adType = adType,
            bidSignalsProvider = bidSignalsProvider,
            pubBidRequestExtrasProvider = pubBidRequestExtrasProvider,
            arbiterEnabled = config.isArbiterEnabledFor(adUnit),
            bidApi = BidApi(
                context = appContext,
                endpointUrl = config.auctionEndpointUrl,
                timeoutMillis = adUnit.bidResponseTimeoutMillis,
                maxRetries = adUnit.bidRequestMaxRetries,
                trackingFieldResolver = trackingFieldResolver,
                eventTracker = eventTracker,
                eventTelemetryTracker = eventTelemetryTracker,
                bidResponseOverrideLoader = BidResponseOverrideLoaderFactory.create(appContext),
            ),
            eventTracker = eventTracker,
            eventTelemetryTracker = eventTelemetryTracker,
            metricsTelemetryTracker = metricsTelemetryTracker,
            trackingFieldResolver = trackingFieldResolver,
            adapterWrapperFactory = { params ->
                // Register per-request SDK params before creating tracker
                placementProvider()?.let {
                    // The provider is read when the wrapper is created, not when the manager is
                    // created, so each auction sees the publisher's current value. It is stored
                    // under that auction's id, and nothing is stored when the provider returns
                    // null.
                    trackingFieldResolver.setSdkParam(params.auctionId, "sdk.placement", it)
                }
                customDataProvider()?.let {
                    // Like the placement, custom data is registered per auction id. These keys are
                    // set before the AdLifecycleTracker below is constructed, as the comment above
                    // requires.
                    trackingFieldResolver.setSdkParam(params.auctionId, "sdk.customData", it)
                }

                NativeAdapterWrapperImpl(
                    adFormat = adType.toCloudXAdFormat(),
                    adUnitId = params.adUnitId,
                    networkName = params.bid.networkNameRaw,
                    networkPlacement = params.bid.networkPlacement,
                    revenue = params.revenue,
                    placement = placementProvider(),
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
                    auctionPayload = params.auctionPayload,
                    bidPayload = params.bid.bidPayload,
                    arbiterAuctionPayload = params.arbiterAuctionPayload,
                    arbiterBidPayload = params.bid.arbiterBidPayload,
                    adapterProvider = { listener ->
                        createAdapter(params, adapterLocalExtrasProvider(), listener)
                    },
                )
            }
        )

        // The loader runs the auctions through the coordinator and bounds each adapter load by the
        // ad unit's adapterLoadTimeoutMillis.
        val adLoader = AdLoader(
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

        // The manager receives only the loader and the ad unit id; all bidding and tracking
        // dependencies reach it through the loader.
        return NativeManager(
            adUnitId = adUnit.id,
            adLoader = adLoader,
        )
    }

    /**
     * The wrapper calls this through its adapterProvider, which reads the local extras at that
     * call, so extras reflect their value when the adapter is built rather than when the auction
     * ran.
     */
    internal fun createAdapter(
        adapterParams: AdapterParams,
        localExtras: Map<String, Any>?,
        listener: CloudXNativeAdAdapterListener,
    ): CloudXNativeAdAdapter {
        val adNetwork = adapterParams.bid.adNetwork
        // The network check runs before the factory lookup. A bid from a network outside the
        // supported set therefore fails with the "not supported" message even if a factory happens
        // to be registered for it.
        requireNativeSupport(adNetwork)
        // Example: a Moloco bid passes the check above, but if no Moloco entry exists in
        // nativeAds, this throws an IllegalStateException naming the missing adapter module.
        val adapterFactory = adapterFactories.nativeAds[adNetwork]
            ?: throw IllegalStateException(
                "No native ad adapter factory registered for '${adNetwork.networkName}'. " +
                        "Ensure the ${adNetwork.networkName} adapter module is included as a dependency."
            )
        // The label interpolates the AdNetwork value itself, not its networkName, so it uses
        // whatever string form that type produces.
        val nativeAdapterParams = AdapterParamsFactory.createNativeParams(
            context = appContext,
            adUnitId = adapterParams.adUnitId,
            adm = adapterParams.bid.adm,
            adapterExtras = adapterParams.bid.adapterExtras,
            localExtras = localExtras,
            listener = listener,
            adapterLabel = "${adapterParams.bid.adNetwork}NativeAdapter",
        )
        return adapterFactory.create(nativeAdapterParams)
    }

    companion object {
        /**
         * This is the fixed set of four networks that may serve native bids; createAdapter rejects
         * any other network through requireNativeSupport.
         */
        internal val NATIVE_ENABLED_NETWORKS = setOf(
            AdNetwork.Meta,
            AdNetwork.Moloco,
            AdNetwork.Verve,
            AdNetwork.DigitalTurbine
        )

        internal fun requireNativeSupport(network: AdNetwork) {
            // check throws IllegalStateException when the network is missing from the set. The
            // message lists the supported networks' names joined by ", " and names the rejected
            // network.
            check(network in NATIVE_ENABLED_NETWORKS) {
                "Native ads are currently only supported for ${NATIVE_ENABLED_NETWORKS.joinToString { it.networkName }}. " +
                "Received bid from '${network.networkName}' which does not yet have native ad support."
            }
        }
    }
}
