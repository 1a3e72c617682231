/*
 * Turns the arbiter's JSON text into CloudXArbiterBid values. parse handles the array and any
 * failure of a single entry; parseBid reads one object and throws on anything it cannot use.
 */
package io.cloudx.sdk.jni_bridge.internal

import io.cloudx.sdk.CloudXArbiterBid
import io.cloudx.sdk.CloudXArbiterPlatform
import io.cloudx.sdk.internal.CXLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the bids Unity sends to the arbiter: a JSON array of
 * {"platform","id","price","bidId"?,"extras"?}.
 */
internal object ArbiterBidJsonParser {

    private val logger = CXLogger.forComponent("ArbiterBidJsonParser")

    /** A bad entry is skipped and bad JSON gives an empty list; both are logged. */
    fun parse(json: String): List<CloudXArbiterBid> {
        val array = try {
            JSONArray(json)
        } catch (e: JSONException) {
            logger.e("Invalid arbiter bids JSON: ${e.message}")
            return emptyList()
        }
        // Each entry is parsed on its own, so one bad bid does not drop the others; an entry that
        // is not an object fails in getJSONObject and is skipped as well.
        return (0 until array.length()).mapNotNull { index ->
            try {
                parseBid(array.getJSONObject(index))
            } catch (e: Exception) {
                logger.w("Skipping arbiter bid $index: ${e.message}")
                null
            }
        }
    }

    private fun parseBid(json: JSONObject): CloudXArbiterBid {
        val platformName = json.getString("platform")
        // NONE is excluded, so a platform named "none" counts as unknown; names match ignoring
        // case.
        val platform = CloudXArbiterPlatform.entries.find {
            it != CloudXArbiterPlatform.NONE && it.name.equals(platformName, ignoreCase = true)
        } ?: throw IllegalArgumentException("Unknown platform $platformName")
        val extras = json.optJSONObject("extras")
        // A missing id or price throws and the entry is skipped; bidId is null when absent or JSON
        // null, and extras is empty when absent.
        return CloudXArbiterBid(
            platform = platform,
            id = json.getString("id"),
            price = json.getDouble("price"),
            bidId = if (json.isNull("bidId")) null else json.getString("bidId"),
            extras = extras?.keys()?.asSequence()?.associateWith { extras.getString(it) }.orEmpty(),
        )
    }
}
