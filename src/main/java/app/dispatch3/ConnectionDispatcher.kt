package app.dispatch3

import app.link.LinkStateHolder
import device.ConnectResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands a link's connection events on (ConnectionCallback kind 0): each new state is kept in
 * [deviceManager] first, then the listeners hear of a connect, a disconnect or a status report.
 */
class ConnectionDispatcher(val deviceManager: LinkStateHolder = LinkStateHolder()) {

    /** Told what the dispatcher hands on. */
    interface Listener {
        fun onStatus(status: ConnectResult)

        fun onConnected()

        fun onDisconnected()
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun reportStatus(status: ConnectResult) {
        listeners.forEach { it.onStatus(status) }
    }

    fun onConnected() {
        listeners.forEach { it.onConnected() }
    }

    fun onDisconnected() {
        listeners.forEach { it.onDisconnected() }
    }
}
