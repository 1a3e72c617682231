/*
 * Parses the init response into typed settings during construction: three endpoint URLs, the ids
 * with arbiter auctions, and the ad units keyed by id. A missing required key throws JSONException
 * and an unknown unit type throws IllegalArgumentException, so a Config only exists for fully
 * parsed input. Every unit shares the bidding and loading limits, and the view formats add a
 * refresh interval.
 */
package io.cloudx.sdk.internal.config

import org.json.JSONObject

/**
 * What the init endpoint returns: where to bid and report, and the app's ad units keyed by id.
 */
class Config internal constructor(json: JSONObject) {
    /**
     * Required, like the two URLs below; a missing one throws from the constructor.
     */
    internal val auctionEndpointUrl: String = json.getString("auctionEndpointUrl")
    internal val eventTrackingEndpointUrl: String = json.getString("eventTrackingEndpointUrl")
    internal val telemetryEndpointUrl: String = json.getString("telemetryEndpointUrl")
    /**
     * Optional; when absent the set is empty and no ad unit uses the arbiter.
     */
    internal val arbiterAdUnitIds: Set<String> =
        json.optJSONArray("arbiterAdUnitIds")?.let { ids -> (0 until ids.length()).map { ids.getString(it) } }.orEmpty().toSet()
    /**
     * associateBy keeps the last unit when two units share an id.
     */
    internal val adUnits: Map<String, AdUnit> = json.getJSONArray("adUnits").let { units ->
        (0 until units.length()).map { AdUnit.fromJson(units.getJSONObject(it)) }.associateBy { it.id }
    }

    sealed class AdUnit(json: JSONObject) {
        internal val id: String = json.getString("id")
        /**
         * Falls back to the id, so {"id":"u1"} gives the name u1.
         */
        internal val name: String = json.optString("name", id)
        /**
         * Absent values fall back to 5000 ms for the bid response, 1 retry, and 10000 ms for an
         * adapter load.
         */
        internal val bidResponseTimeoutMillis = json.optLong("bidResponseTimeoutMillis", 5000)
        internal val bidRequestMaxRetries = json.optInt("bidRequestMaxRetries", 1)
        internal val adapterLoadTimeoutMillis = json.optLong("adapterLoadTimeoutMillis", 10000)

        /** The formats shown in a CloudXAdView, which reloads every refreshSeconds. */
        sealed class ViewUnit(json: JSONObject) : AdUnit(json) {
            internal val refreshSeconds = json.optInt("refreshSeconds", 30)
        }

        class Banner internal constructor(json: JSONObject) : ViewUnit(json)
        class MREC internal constructor(json: JSONObject) : ViewUnit(json)
        class Native internal constructor(json: JSONObject) : ViewUnit(json)
        class Interstitial internal constructor(json: JSONObject) : AdUnit(json)
        class Rewarded internal constructor(json: JSONObject) : AdUnit(json)

        internal companion object {
            /**
             * Type strings match exactly and in lower case; any other value aborts parsing of the
             * whole Config.
             */
            fun fromJson(json: JSONObject): AdUnit = when (val type = json.getString("type")) {
                "banner" -> Banner(json)
                "mrec" -> MREC(json)
                "native" -> Native(json)
                "interstitial" -> Interstitial(json)
                "rewarded" -> Rewarded(json)
                else -> throw IllegalArgumentException("Unknown ad unit type: $type")
            }
        }
    }
}

/**
 * True only for ids listed in arbiterAdUnitIds.
 */
internal fun Config.isArbiterEnabledFor(adUnit: Config.AdUnit) = adUnit.id in arbiterAdUnitIds
