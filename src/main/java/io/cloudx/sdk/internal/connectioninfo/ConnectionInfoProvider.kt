/*
 * Classifies the active network as ethernet, wifi or cellular, and maps that class to an OpenRTB
 * connection-type number.
 */
package io.cloudx.sdk.internal.connectioninfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class ConnectionInfoProvider(private val context: Context) {

    enum class ConnectionType { Ethernet, Wifi, Cellular }

    data class ConnectionInfo(val type: ConnectionType?)

    /**
     * Null while there is no active network.
     */
    fun getConnectionInfo(): ConnectionInfo? {
        /**
         * Each missing step (the service, an active network, or its capabilities) yields null
         * instead of a ConnectionInfo.
         */
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return null
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return null) ?: return null
        return ConnectionInfo(
            when {
                // Checked in this order, so a network with both ethernet and wifi transports
                // counts as Ethernet. A network with none of the three gives a ConnectionInfo
                // whose type is null.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.Ethernet
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.Wifi
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.Cellular
                else -> null
            }
        )
    }

    companion object {
        /**
         * Takes the application context so no Activity is retained.
         */
        fun instance(context: Context) = ConnectionInfoProvider(context.applicationContext)
    }
}

/**
 * The OpenRTB connection type: 0 unknown, 1 ethernet, 2 wifi, 3 cellular of unknown generation.
 */
internal fun ConnectionInfoProvider.ConnectionType?.toOrtbConnectionType(): Int = when (this) {
    ConnectionInfoProvider.ConnectionType.Ethernet -> 1
    ConnectionInfoProvider.ConnectionType.Wifi -> 2
    ConnectionInfoProvider.ConnectionType.Cellular -> 3
    // A null type, meaning the network matched none of the three transports, maps to 0.
    null -> 0
}
