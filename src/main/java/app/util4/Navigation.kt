package app.util4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import extensions.navigateSafely

/**
 * True while the phone has a network over Wi-Fi, cellular or Ethernet (the network role of the
 * merged helpers.UiHelpers); a network with only some other transport reports false.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/** Navigates this fragment's controller with [directions] unless its destination cannot take them. */
fun Fragment.safeNavigate(directions: NavDirections) {
    findNavController().navigateSafely(directions)
}
