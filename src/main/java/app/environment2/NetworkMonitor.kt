/*
 * Exposes device internet connectivity as a Flow<Boolean>: each collection registers a
 * NetworkAvailabilityCallback over a fresh set, emits a starting value read from the active
 * network, then relays callback updates until the collector stops.
 */
package app.environment2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkMonitor(connectivityManager: ConnectivityManager) {

    val networkStatus: Flow<Boolean> = callbackFlow {
        val networks = LinkedHashSet<Network>()

        val callback = NetworkAvailabilityCallback(networks, this)

        // Registering before reading the active network means a change in between still reaches
        // the callback; the request matches networks that have internet on wifi or cellular.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            callback
        )
        // Initial state taken from the currently active network
        val activeNetwork = connectivityManager.activeNetwork
        var connected = false
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null) {
                connected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        // With no active network or no capabilities this sends false; an earlier true from a
        // callback followed by this true collapses into one emission after distinctUntilChanged.
        trySend(connected)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /** The connectivity as the agent side reads it: [networkStatus]. */
    val connectionState: Flow<Boolean> get() = networkStatus
}
