/*
 * Holds the bids for CloudX.arbiter. build copies the list, so changes to it made after build are
 * not seen.
 */
package io.cloudx.sdk

class CloudXArbiterConfiguration private constructor(val bids: List<CloudXArbiterBid>) {
    class Builder internal constructor(private val bids: List<CloudXArbiterBid>) {
        fun build() = CloudXArbiterConfiguration(bids.toList())
    }

    companion object {
        @JvmStatic
        fun builder(bids: List<CloudXArbiterBid>) = Builder(bids)
    }
}
