/*
 * Turns network callbacks into Boolean sends: each callback updates the shared set of
 * internet-capable networks, then reports through the producer whether any of them remain.
 */
package app.environment2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope
import java.util.LinkedHashSet

/**
 * Tracks the networks that currently offer internet access and reports
 * whether at least one of them is left.
 */
class NetworkAvailabilityCallback(
    val networks: LinkedHashSet<Network>,
    val flow: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        networks.add(network)
        flow.trySend(true)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        if (networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
        ) {
            networks.add(network)
        } else {
            networks.remove(network)
        }
        // Sends the state of the whole set rather than of this network: if wifi loses internet
        // while cellular is still tracked, the set keeps cellular and true is sent; the result of
        // trySend is ignored.
        flow.trySend(networks.isNotEmpty())
    }

    override fun onLost(network: Network) {
        networks.remove(network)
        flow.trySend(networks.isNotEmpty())
    }

    override fun onUnavailable() {
        networks.clear()
        flow.trySend(false)
    }
}
