/*
 * Gets a bid response for an app key, either from a locally loaded override or by POSTing a
 * prebuilt JSON payload to the configured endpoint. Both paths end in parseSuccessBid, which
 * converts the JSON and, on success, stores the raw response under its auction ID in the tracking
 * field resolver. The network call runs through withIOContext with a constant retry policy and the
 * given timeout.
 */
package io.cloudx.sdk.internal.bid

import android.content.Context
import io.cloudx.sdk.internal.httpclient.CXRequestType
import io.cloudx.sdk.internal.httpclient.CloudXHttpClient
import io.cloudx.sdk.internal.httpclient.JSON_MEDIA_TYPE
import io.cloudx.sdk.internal.httpclient.RetryStrategy
import io.cloudx.sdk.internal.httpclient.executeRequest
import io.cloudx.sdk.internal.httpclient.standardCloudXNoContentHandler
import io.cloudx.sdk.internal.httpclient.withBearerAuth
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.tracker.EventTracker
import io.cloudx.sdk.internal.tracker.TrackingFieldResolver
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.withIOContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class BidApi(
    context: Context,
    private val endpointUrl: String,
    private val timeoutMillis: Long,
    private val maxRetries: Int,
    private val trackingFieldResolver: TrackingFieldResolver,
    private val eventTracker: EventTracker,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val bidResponseOverrideLoader: BidResponseOverrideLoader,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context)
) {
    suspend fun requestBid(
        appKey: String,
        payload: BidRequestPayload
    ): CXResult<BidResponse> {
        // An available bid response override is used instead of a network request.
        when (val override = bidResponseOverrideLoader.loadBidResponseOverride()) {
            is CXResult.Success -> {
                return parseSuccessBid(override.value)
            }

            is CXResult.Failure -> {
                // A failed override load is returned as is, so the network request is not tried as
                // a fallback.
                return override
            }

            null -> Unit
        }

        val request = Request.Builder()
            .url(endpointUrl)
            .withBearerAuth(appKey)
            .header(HEADER_PAYLOAD_VERSION, PAYLOAD_VERSION_V2)
            .tag(CXRequestType::class.java, CXRequestType.BID)
            .post(payload.bodyJson.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return withIOContext {
            // Retries follow a constant strategy bounded by maxRetries, and a no-content reply
            // goes to the standard no-content handler rather than the parser.
            httpClient.executeRequest(
                request = request,
                retryStrategy = RetryStrategy.Constant(maxRetries),
                timeoutMillis = timeoutMillis,
                noContentHandler = standardCloudXNoContentHandler()
            ) { body -> parseSuccessBid(body) }
        }
    }

    suspend fun parseSuccessBid(json: String): CXResult<BidResponse> {
        val parsed = jsonToBidResponse(json, eventTracker, eventTelemetryTracker)
        if (parsed is CXResult.Success) {
            // Only successful parses reach the resolver, keyed by the parsed auction ID together
            // with the full raw JSON object.
            trackingFieldResolver.setResponseData(parsed.value.auctionId, JSONObject(json))
        }
        return parsed
    }

    private companion object {
        /**
         * Sent as a header on every network bid request to declare the payload format version.
         */
        private const val HEADER_PAYLOAD_VERSION = "X-CloudX-Payload-Version"
        private const val PAYLOAD_VERSION_V2 = "2"
    }
}
