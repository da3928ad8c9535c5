package app.observer

import app.link.ConnectionState2

/** Follows one device link: each new state and the data the device sends. */
interface ConnectionObserver {
    fun onConnectionStateChanged(state: ConnectionState2)

    fun onDataReceived(data: ByteArray)
}
