// Stand-in for the ad backend (an ad service that can't be had here): a loopback HTTP server that
// answers init with a config for the app key it was started with (any other key: 401), the auction
// with a bid for a known ad unit (204 for an unknown one), and keeps every tracking post.
package io.cloudx.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONObject

class AdBackendStandIn(private val appKey: String) : Closeable {

    /** One ad unit of the config, with the bid the auction answers for it. */
    data class AdUnit(val id: String, val type: String, val network: String, val price: Double, val adm: String)

    /** A request that reached the server, its body gunzipped. */
    data class Received(val path: String, val body: String)

    val adUnits = listOf(
        AdUnit(BANNER, "banner", "CloudX", 1.2, "<div>banner creative</div>"),
        AdUnit(MREC, "mrec", "CloudX", 2.0, "<div>mrec creative</div>"),
        AdUnit(INTERSTITIAL, "interstitial", "CloudX", 3.5, "<div>interstitial creative</div>"),
        AdUnit(REWARDED, "rewarded", "CloudX", 4.0, "<div>rewarded creative</div>"),
        AdUnit(NATIVE, "native", "Meta", 2.5, """{"title":"Native title","body":"Native body"}"""),
    )

    val received = CopyOnWriteArrayList<Received>()

    /** The next this many auctions answer 500. */
    val failNextAuctions = AtomicInteger()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl = "http://${server.address.hostString}:${server.address.port}"
    val initUrl = "$baseUrl/init"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun posts(path: String) = received.filter { it.path == path }.map { JSONObject(it.body) }

    private fun handle(exchange: HttpExchange) {
        val gzipped = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
        val body = (if (gzipped) GZIPInputStream(exchange.requestBody) else exchange.requestBody)
            .readBytes().toString(Charsets.UTF_8)
        val path = exchange.requestURI.path
        received += Received(path, body)
        when (path) {
            "/init" -> if (exchange.requestHeaders.getFirst("Authorization") == "Bearer $appKey") {
                respond(exchange, 200, config().toString())
            } else {
                respond(exchange, 401, "")
            }

            "/auction" -> {
                val unit = adUnits.find { it.id == JSONObject(body).optString("adUnitId") }
                when {
                    failNextAuctions.getAndUpdate { maxOf(0, it - 1) } > 0 -> respond(exchange, 500, "")
                    unit == null -> respond(exchange, 204, null)
                    else -> respond(exchange, 200, bid(unit).toString())
                }
            }

            else -> respond(exchange, 200, "")
        }
    }

    private fun config() = JSONObject()
        .put("auctionEndpointUrl", "$baseUrl/auction")
        .put("eventTrackingEndpointUrl", "$baseUrl/events")
        .put("telemetryEndpointUrl", "$baseUrl/telemetry")
        .put("adUnits", JSONArray(adUnits.map {
            JSONObject().put("id", it.id).put("name", "${it.type} unit").put("type", it.type)
                .put("refreshSeconds", REFRESH_SECONDS).put("bidRequestMaxRetries", 1)
        }))

    private fun bid(unit: AdUnit): JSONObject {
        val auctionId = UUID.randomUUID().toString()
        return JSONObject()
            .put("auctionId", auctionId)
            .put("payload", "auction-$auctionId")
            .put("bids", JSONArray().put(
                JSONObject().put("network", unit.network).put("placement", "${unit.network}-${unit.id}")
                    .put("price", unit.price).put("adm", unit.adm).put("payload", "bid-${unit.id}")
            ))
    }

    private fun respond(exchange: HttpExchange, code: Int, body: String?) {
        val bytes = body?.toByteArray() ?: ByteArray(0)
        exchange.sendResponseHeaders(code, if (body == null) -1 else bytes.size.toLong())
        if (body != null) exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)

    companion object {
        const val BANNER = "banner_main"
        const val MREC = "mrec_main"
        const val INTERSTITIAL = "interstitial_main"
        const val REWARDED = "rewarded_main"
        const val NATIVE = "native_main"
        const val REFRESH_SECONDS = 30
    }
}
