/*
 * Registers a callback that follows the system default network. Pair it with unregisterCallback to
 * stop the updates.
 */
package app.work.compat

import android.net.ConnectivityManager
import androidx.annotation.DoNotInline

@DoNotInline
fun registerDefaultCallback(connectivityManager: ConnectivityManager, networkCallback: ConnectivityManager.NetworkCallback) {
    connectivityManager.registerDefaultNetworkCallback(networkCallback)
}
