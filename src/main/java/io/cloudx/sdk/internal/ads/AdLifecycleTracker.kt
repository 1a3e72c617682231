/*
 * Holds the auction and bid details for one ad, so that onImpression can send a single
 * "impression" event through EventTracker under the auction id. Each call to onImpression sends
 * another event, so the caller decides how often it fires.
 */
package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.internal.AdType
import io.cloudx.sdk.internal.bid.BidResponse
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.MetricsTelemetryTracker
import io.cloudx.sdk.internal.tracker.EventTracker
import io.cloudx.sdk.internal.tracker.SessionMetricsTracker
import io.cloudx.sdk.internal.tracker.metrics.MetricsTracker
import io.cloudx.sdk.internal.tracker.winloss.WinLossTracker
import org.json.JSONObject

/**
 * Reports what happens to one shown ad.
 */
internal class AdLifecycleTracker(
    sessionMetricsTracker: SessionMetricsTracker,
    metricsTracker: MetricsTracker,
    private val eventTracker: EventTracker,
    winLossTracker: WinLossTracker,
    eventTelemetryTracker: EventTelemetryTracker,
    metricsTelemetryTracker: MetricsTelemetryTracker,
    private val auctionId: String,
    private val adUnitId: String,
    private val bid: BidResponse.Bid,
    private val adType: AdType,
    private val auctionPayload: String?,
) {
    /**
     * The payload holds the ad unit id, the AdType name such as "Banner", the raw network name,
     * the bid price, and the auction and bid payloads. JSONObject.put with a null value removes
     * the key, so a null auctionPayload is left out.
     */
    fun onImpression() = eventTracker.track(
        "impression", auctionId, JSONObject()
            .put("adUnitId", adUnitId)
            .put("adType", adType.name)
            .put("network", bid.networkNameRaw)
            .put("price", bid.price)
            .put("auctionPayload", auctionPayload)
            .put("bidPayload", bid.bidPayload)
    )
}
