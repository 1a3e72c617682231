/*
 * Produces a new JSONObject with sdk, privacy and targeting sections, which AuctionCoordinator
 * then extends with ad-unit fields before sending.
 */
package io.cloudx.sdk.internal.bid

import io.cloudx.sdk.CloudX
import io.cloudx.sdk.internal.wire.v2.SDKBlockProvider
import org.json.JSONObject

/**
 * What every bid request tells about the device, the app, the user's privacy choices and the
 * publisher's targeting, read at the time of each request.
 */
class BidSignalsProvider internal constructor(private val sdkBlockProvider: SDKBlockProvider) {

    /**
     * The key-value maps are copied with toMap before wrapping, so the JSON reflects a snapshot.
     * put with a null value leaves that key out.
     */
    internal suspend fun signals(): JSONObject = JSONObject()
        .put("sdk", sdkBlockProvider.create().toJson())
        .put("privacy", JSONObject().put("hasUserConsent", CloudX.hasUserConsent).put("doNotSell", CloudX.doNotSell))
        .put(
            "targeting", JSONObject()
                .put("hashedUserId", CloudX.hashedUserId)
                .put("userKeyValues", JSONObject(CloudX.userKeyValues.toMap()))
                .put("appKeyValues", JSONObject(CloudX.appKeyValues.toMap()))
        )
}
