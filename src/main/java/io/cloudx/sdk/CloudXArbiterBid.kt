package io.cloudx.sdk

/**
 * One bid given to the arbiter; the winning bid is itself the result.
 */
data class CloudXArbiterBid(
    override val platform: CloudXArbiterPlatform,
    override val id: String,
    val price: Double,
    override val bidId: String? = null,
    override val extras: Map<String, String> = emptyMap(),
) : CloudXArbiterResult
