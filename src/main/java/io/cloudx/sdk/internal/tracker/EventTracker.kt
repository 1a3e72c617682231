/*
 * Posts ad events and errors as JSON to one event endpoint. track writes event, auctionId and the
 * auction's resolved fields into the caller's own JSONObject, so that object changes. The fields
 * are read when track runs, so params set afterwards are not sent with it.
 */
package io.cloudx.sdk.internal.tracker

import io.cloudx.sdk.internal.httpclient.postJsonAsync
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Posts ad events to the event tracking endpoint of the config.
 */
class EventTracker internal constructor(
    private val endpointUrl: String,
    private val trackingFieldResolver: TrackingFieldResolver,
    private val httpClient: OkHttpClient,
) {
    /**
     * Sends the same body as the telemetry error report, but to the event endpoint.
     */
    internal fun trackError(text: String, trace: String) = httpClient.postJsonAsync(
        endpointUrl, JSONObject().put("event", "error").put("message", text).put("trace", trace)
    )

    /**
     * Sends the event with the fields the resolver holds for its auction.
     */
    internal fun track(event: String, auctionId: String, fields: JSONObject) = httpClient.postJsonAsync(
        endpointUrl,
        fields.put("event", event).put("auctionId", auctionId)
            .put("fields", trackingFieldResolver.resolve(auctionId))
    )
}
