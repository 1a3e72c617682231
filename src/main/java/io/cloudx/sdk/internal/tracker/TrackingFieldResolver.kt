/*
 * Keeps per-auction data that tracked events carry. Every method is synchronized on the instance,
 * and nothing here removes an auction's entries.
 */
package io.cloudx.sdk.internal.tracker

import org.json.JSONObject

/**
 * Fields kept per auction id and read when an event for that auction is sent: the auction
 * response, and the SDK params (such as sdk.placement) registered for it.
 */
class TrackingFieldResolver internal constructor() {
    private val responseData = mutableMapOf<String, JSONObject>()
    /**
     * Maps auction id to key to value; setting the same key again overwrites the earlier value.
     */
    private val sdkParams = mutableMapOf<String, MutableMap<String, String>>()

    @Synchronized
    internal fun setSdkParam(auctionId: String, key: String, value: String) {
        sdkParams.getOrPut(auctionId) { mutableMapOf() }[key] = value
    }

    @Synchronized
    internal fun setResponseData(auctionId: String, json: JSONObject) {
        responseData[auctionId] = json
    }

    @Synchronized
    internal fun resolve(auctionId: String): JSONObject = JSONObject().apply {
        // For example, setting sdk.placement=home for a1 gives
        // {"sdk.placement":"home","response":{...}} once a response is stored for a1.
        sdkParams[auctionId]?.forEach { (key, value) -> put(key, value) }
        // The stored response object itself is nested, not a copy of it.
        responseData[auctionId]?.let { put("response", it) }
    }
}
