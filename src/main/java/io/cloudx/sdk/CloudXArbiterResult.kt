/*
 * Fields of an arbiter result; CloudXArbiterBid implements them itself.
 */
package io.cloudx.sdk

interface CloudXArbiterResult {
    val id: String
    val platform: CloudXArbiterPlatform
    val bidId: String?
    val extras: Map<String, String>
}
