/*
 * Holds the SDK's OkHttpClient, built under a lock on first use and reused afterwards. Its
 * interceptor rewrites each outgoing request before it is sent.
 */
package io.cloudx.sdk.internal.httpclient

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.GzipSink
import okio.buffer

internal object CloudXHttpClient {

    /**
     * Volatile so the unlocked first read sees a fully built client. The second check inside
     * synchronized stops two threads from each building one.
     */
    @Volatile
    private var gzipClient: OkHttpClient? = null

    /**
     * One client for the whole SDK. Request bodies are gzipped and every request carries the
     * device's user agent.
     */
    fun gzipInstance(context: Context): OkHttpClient = gzipClient ?: synchronized(this) {
        gzipClient ?: run {
            // Read once, when the client is built; later calls with other contexts get the same
            // client and user agent.
            val userAgent = UserAgentProvider.instance(context).getUserAgent()
            OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder().header("User-Agent", userAgent)
                // A request without a body gets only the header. Otherwise the body is compressed
                // into memory and the request is rebuilt with the same method and content type.
                request.body?.let { body ->
                    val gzipped = Buffer()
                    // Closing the sink through use writes the gzip trailer before the bytes are
                    // read.
                    GzipSink(gzipped).buffer().use { body.writeTo(it) }
                    builder.header("Content-Encoding", "gzip")
                        .method(request.method, gzipped.readByteString().toRequestBody(body.contentType()))
                }
                chain.proceed(builder.build())
            }).build().also { gzipClient = it }
        }
    }
}
