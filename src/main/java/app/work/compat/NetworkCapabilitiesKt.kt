/*
 * Thin wrappers over connectivity calls that look up a network's capabilities, test a single
 * capability and unregister a callback.
 */
package app.work.compat

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.DoNotInline

@DoNotInline
fun get(connectivityManager: ConnectivityManager, network: Network?): NetworkCapabilities? {
    return connectivityManager.getNetworkCapabilities(network)
}

/**
 * The int is one of the NetworkCapabilities NET_CAPABILITY constants, for example
 * NET_CAPABILITY_INTERNET.
 */
@DoNotInline
fun hasCapability(networkCapabilities: NetworkCapabilities, i: Int): Boolean {
    return networkCapabilities.hasCapability(i)
}

@DoNotInline
fun unregisterCallback(connectivityManager: ConnectivityManager, networkCallback: ConnectivityManager.NetworkCallback) {
    connectivityManager.unregisterNetworkCallback(networkCallback)
}
