/*
 * Parses the auction endpoint's JSON into a BidResponse: an auction id, optional payloads, and
 * bids that each carry a network, price, markup, and optional extras and payloads. A missing
 * required field (auctionId, bids, or a bid's network, price or adm) throws JSONException. The
 * catch turns that into an INVALID_RESPONSE failure after logging and tracking it. Optional fields
 * use opt, so an absent one gives null.
 */
package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.tracker.EventTracker
import io.cloudx.sdk.internal.util.CXResult
import org.json.JSONException
import org.json.JSONObject

/**
 * An auction's answer; bids are ordered best (highest price) first.
 */
internal data class BidResponse(
    val auctionId: String,
    val bids: List<Bid>,
    val auctionPayload: String?,
    val arbiterAuctionPayload: String?,
) {
    /**
     * adNetwork is the parsed network, and networkNameRaw is the exact string from the response,
     * which CloudXAd reports to the publisher.
     */
    data class Bid(
        val adNetwork: AdNetwork,
        val networkNameRaw: String,
        val networkPlacement: String?,
        val price: Double,
        val adm: String,
        val adapterExtras: Map<String, String>,
        val bidPayload: String?,
        val arbiterBidPayload: String?,
    )
}

/**
 * A response that is not valid JSON of this shape is reported on both trackers and fails.
 */
internal fun jsonToBidResponse(
    json: String,
    eventTracker: EventTracker,
    eventTelemetryTracker: EventTelemetryTracker,
): CXResult<BidResponse> = try {
    val root = JSONObject(json)
    val bids = root.getJSONArray("bids").let { array ->
        (0 until array.length()).map { index ->
            val bid = array.getJSONObject(index)
            // Without an extras object, adapterExtras is empty. With one, each key maps to
            // getString of its value.
            val extras = bid.optJSONObject("extras")
            // Payloads given as objects or arrays are kept as their JSON text via toString.
            BidResponse.Bid(
                adNetwork = AdNetwork.fromName(bid.getString("network")),
                networkNameRaw = bid.getString("network"),
                networkPlacement = bid.opt("placement")?.toString(),
                price = bid.getDouble("price"),
                adm = bid.getString("adm"),
                adapterExtras = extras?.keys()?.asSequence()?.associateWith { extras.getString(it) }.orEmpty(),
                bidPayload = bid.opt("payload")?.toString(),
                arbiterBidPayload = bid.opt("arbiterPayload")?.toString(),
            )
        }
    }
    // Sorting makes prices 1.2, 3.0, 2.5 come out as 3.0, 2.5, 1.2. The sort is stable, so equal
    // prices keep their response order.
    CXResult.Success(
        BidResponse(
            auctionId = root.getString("auctionId"),
            bids = bids.sortedByDescending { it.price },
            auctionPayload = root.opt("payload")?.toString(),
            arbiterAuctionPayload = root.opt("arbiterPayload")?.toString(),
        )
    )
} catch (e: JSONException) {
    // One message feeds the log, both trackers (with the stack trace) and the returned error.
    val text = "Invalid bid response: ${e.message}"
    CXLogger.e("BidResponse", text, e)
    eventTracker.trackError(text, e.stackTraceToString())
    eventTelemetryTracker.trackError(text, e.stackTraceToString())
    CXResult.Failure(CloudXError(CloudXError.Code.INVALID_RESPONSE, text))
}
