/*
 * Turns OkHttp calls into CXResult values. executeRequest runs a request with a per-attempt
 * timeout and retries, then maps the status to a parsed result, no-fill or an error. postJsonAsync
 * sends tracking JSON in the background and only logs failures. The small helpers supply the JSON
 * content type, a bearer header and the usual 204 mapping.
 */
package io.cloudx.sdk.internal.httpclient

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.util.CXResult
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

private val logger = CXLogger.forComponent("HttpClient")

internal val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/**
 * header replaces any earlier Authorization value.
 */
internal fun Request.Builder.withBearerAuth(token: String): Request.Builder =
    header("Authorization", "Bearer $token")

/**
 * Returns a new handler each call, mapping a 204 answer to NO_FILL.
 */
internal fun standardCloudXNoContentHandler(): () -> CXResult<Nothing> =
    { CXResult.Failure(CloudXError(CloudXError.Code.NO_FILL, "No fill")) }

/**
 * Blocking: call it on an IO dispatcher. I/O errors and 5xx are retried as the strategy allows;
 * 204 goes to noContentHandler, any other 2xx body to parse, the rest is a failure.
 */
internal suspend fun <T> OkHttpClient.executeRequest(
    request: Request,
    retryStrategy: RetryStrategy,
    timeoutMillis: Long,
    noContentHandler: () -> CXResult<T>,
    parse: suspend (String) -> CXResult<T>,
): CXResult<T> {
    // The derived client shares the original's connection pool. callTimeout bounds each attempt
    // from start to finish, not the whole retry loop.
    val client = newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
    // Overwritten by each retryable failure, so the caller gets the last attempt's error.
    var failure = CXResult.Failure(CloudXError(CloudXError.Code.NETWORK_ERROR))
    // maxRetries counts retries after the first attempt, so maxRetries 1 gives at most 2 attempts.
    for (attempt in 0..retryStrategy.maxRetries) {
        // Only a Constant strategy waits, and never before the first attempt; any other strategy
        // retries at once.
        if (attempt > 0 && retryStrategy is RetryStrategy.Constant) delay(retryStrategy.delayMillis)
        try {
            client.newCall(request).execute().use { response ->
                when {
                    // 204 is checked before isSuccessful, because it is also a 2xx code.
                    response.code == 204 -> return noContentHandler()
                    // A missing body is parsed as an empty string.
                    response.isSuccessful -> return parse(response.body?.string().orEmpty())
                    // Only 5xx is retried; 3xx and 4xx return immediately.
                    response.code >= 500 -> failure = CXResult.Failure(
                        CloudXError(CloudXError.Code.SERVER_ERROR, "HTTP ${response.code}")
                    )
                    else -> return CXResult.Failure(CloudXError(CloudXError.Code.SERVER_ERROR, "HTTP ${response.code}"))
                }
            }
        } catch (e: IOException) {
            // Timeouts and connection errors are IOExceptions, so they are retried too.
            failure = CXResult.Failure(CloudXError(CloudXError.Code.NETWORK_ERROR, e.message))
        }
        // Logged for every retryable failure, including the last attempt's.
        logger.w("${request.url} attempt ${attempt + 1} failed: ${failure.error}")
    }
    return failure
}

/**
 * Posts the JSON without waiting for the answer, for the trackers.
 */
internal fun OkHttpClient.postJsonAsync(url: String, json: JSONObject) {
    // The tag marks the request as TRACKING for code that inspects request tags.
    val request = Request.Builder().url(url)
        .tag(CXRequestType::class.java, CXRequestType.TRACKING)
        .post(json.toString().toRequestBody(JSON_MEDIA_TYPE))
        .build()
    // enqueue runs the call on OkHttp's dispatcher threads, so the caller never blocks.
    newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) =
            logger.w("Tracking post to $url failed: ${e.message}")

        // The body is never read; closing the response releases its connection.
        override fun onResponse(call: Call, response: Response) = response.close()
    })
}
