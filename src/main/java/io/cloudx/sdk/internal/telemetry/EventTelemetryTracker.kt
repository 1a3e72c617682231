/*
 * Sends SDK errors to the telemetry endpoint as JSON with event set to "error", the message and
 * the trace; each call builds a new body and passes it to postJsonAsync.
 */
package io.cloudx.sdk.internal.telemetry

import io.cloudx.sdk.internal.httpclient.postJsonAsync
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Posts SDK errors to the telemetry endpoint of the config.
 */
class EventTelemetryTracker internal constructor(
    private val endpointUrl: String,
    private val httpClient: OkHttpClient,
) {
    internal fun trackError(text: String, trace: String) = httpClient.postJsonAsync(
        endpointUrl, JSONObject().put("event", "error").put("message", text).put("trace", trace)
    )
}
