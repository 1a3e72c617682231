/*
 * Builds one bid request from the device signals plus this ad unit's fields, sends it through
 * BidApi, and maps every returned bid to a wrapper made by adapterWrapperFactory. The body is
 * assembled anew on each runAuction call, so the signals and publisher extras are those current at
 * the call. A failed request is passed through unchanged. A success yields one wrapper per bid,
 * all sharing the auction's id and payloads.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.bid.BidApi
import io.cloudx.sdk.internal.bid.BidRequestPayload
import io.cloudx.sdk.internal.bid.BidSignalsProvider
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.tracker.EventTracker
import io.cloudx.sdk.internal.tracker.LegacyTrackerSnapshot
import io.cloudx.sdk.internal.tracker.TrackingFieldResolver
import io.cloudx.sdk.internal.util.CXResult
import org.json.JSONObject

/**
 * Runs one auction for the ad unit and turns its bids, best first, into wrappers.
 */
internal class AuctionCoordinator<W>(
    private val appKey: String,
    private val adUnitId: String,
    private val adUnitName: String,
    private val adType: AdType,
    private val bidSignalsProvider: BidSignalsProvider,
    private val pubBidRequestExtrasProvider: () -> Map<String, Any>?,
    private val arbiterEnabled: Boolean,
    private val bidApi: BidApi,
    eventTracker: EventTracker,
    eventTelemetryTracker: EventTelemetryTracker,
    metricsTelemetryTracker: MetricsTelemetryTracker,
    trackingFieldResolver: TrackingFieldResolver,
    private val adapterWrapperFactory: (AdapterParams) -> W,
) {
    suspend fun runAuction(): CXResult<List<W>> {
        // Publisher extras go under ext.publisher. A null map from the provider becomes an empty
        // object, so the key is always present.
        val body = bidSignalsProvider.signals()
            .put("adUnitId", adUnitId)
            .put("adUnitName", adUnitName)
            .put("adType", adType.name)
            .put("arbiter", arbiterEnabled)
            .put("ext", JSONObject().put("publisher", JSONObject(pubBidRequestExtrasProvider().orEmpty())))
        // The body travels as a string, with the app key and the ad unit's id and name attached in
        // a LegacyTrackerSnapshot.
        val payload = BidRequestPayload(body.toString(), LegacyTrackerSnapshot(appKey, adUnitId, adUnitName))
        // Each bid's revenue is its price divided by 1000, so a price of 2.5 gives 0.0025.
        // Wrappers keep the response's bid order, which jsonToBidResponse sorts highest price
        // first.
        return when (val result = bidApi.requestBid(appKey, payload)) {
            is CXResult.Failure -> result
            is CXResult.Success -> CXResult.Success(result.value.bids.map { bid ->
                adapterWrapperFactory(
                    AdapterParams(
                        auctionId = result.value.auctionId,
                        adUnitId = adUnitId,
                        bid = bid,
                        revenue = bid.price / 1000,
                        auctionPayload = result.value.auctionPayload,
                        arbiterAuctionPayload = result.value.arbiterAuctionPayload,
                    )
                )
            })
        }
    }
}
