/*
 * Returns the connectivity manager's active network, or null when no network is active.
 */
package app.work.compat

import android.net.ConnectivityManager
import android.net.Network
import androidx.annotation.DoNotInline

@DoNotInline
fun get(connectivityManager: ConnectivityManager): Network? {
    return connectivityManager.getActiveNetwork()
}
