package app.audio7

/**
 * Told by [HeadsetStateMonitor] when the combined wired/USB/Bluetooth headset connectivity flips
 * (or on the forced first report of start()).
 */
interface ConnectivityListener {
    fun onConnectivityChanged(isConnected: Boolean)
}
