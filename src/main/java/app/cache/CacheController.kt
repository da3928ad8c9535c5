package app.cache

import app.send.PacketSender

/**
 * The device data cache (ConnectionCallback kind 1): once connected its [packetSender] gets the
 * active device's connection, [state] starts again at 0 and the [refresher] reads the data again;
 * when the link goes down the cache is reset.
 */
class CacheController(val packetSender: PacketSender, val refresher: Refresher) {

    /** Reads the cached data from the device again. */
    fun interface Refresher {
        fun refresh()
    }

    @Volatile
    var state: Int = 0

    /** Clears the cache: the connection is dropped and the state goes back to 0. */
    fun reset() {
        packetSender.setConnection(null)
        state = 0
    }
}
