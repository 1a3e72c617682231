/*
 * Maps a bid's network name to a known network. fromName ignores case, so "meta" and "META" both
 * give Meta, and any name not listed gives Unknown.
 */
package io.cloudx.sdk.internal

/**
 * The networks a bid may name; a name not listed here becomes Unknown.
 */
internal enum class AdNetwork(val networkName: String) {
    CloudX("CloudX"),
    Meta("Meta"),
    Moloco("Moloco"),
    Verve("Verve"),
    DigitalTurbine("DigitalTurbine"),
    Unknown("Unknown");

    companion object {
        fun fromName(name: String): AdNetwork =
            entries.find { it.networkName.equals(name, ignoreCase = true) } ?: Unknown
    }
}
