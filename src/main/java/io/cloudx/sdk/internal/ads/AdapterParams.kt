package io.cloudx.sdk.internal.ads

import io.cloudx.sdk.internal.bid.BidResponse

/**
 * One bid of an auction, as handed to the wrapper that loads it.
 */
internal data class AdapterParams(
    val auctionId: String,
    val adUnitId: String,
    val bid: BidResponse.Bid,
    val revenue: Double,
    val auctionPayload: String?,
    val arbiterAuctionPayload: String?,
)
