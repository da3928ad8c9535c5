package app.tracker

import app.bluetooth2.RfcommClient
import app.connection.ConnectionType
import app.link.ConnectionState2
import app.transfer.Connection
import device.comm.dispatch.PacketSender

/**
 * The classic link of [client] as a Connection: data waiting to be sent is kept in order, and a
 * write goes to the session's writer while the link is open.
 */
class StateTracker(private val client: RfcommClient) : Connection {

    private val pending = ArrayList<Any?>()

    override fun enqueue(data: java.util.ArrayList<*>) {
        synchronized(pending) { pending.addAll(data) }
    }

    /** Sends [data]; returns the number of bytes written, or -1 when nothing was written. */
    override fun write(data: ByteArray, flush: Boolean, force: Boolean, sender: PacketSender?): Long {
        sender?.onStart()
        val written = client.session?.primary?.write(data, flush, force) ?: false
        if (written) sender?.onSuccess() else sender?.onFailure()
        return if (written) data.size.toLong() else -1L
    }

    override fun remove(data: java.util.ArrayList<*>) {
        synchronized(pending) { pending.removeAll(data.toSet()) }
    }

    override fun retain(data: java.util.ArrayList<*>) {
        synchronized(pending) { pending.retainAll(data.toSet()) }
    }

    override fun size(): Int = synchronized(pending) { pending.size }

    override fun isReady(): Boolean = client.session != null && isConnected()

    override fun getMode(): ConnectionType = ConnectionType.CLASSIC

    override fun isConnected(): Boolean = client.state == ConnectionState2.CONNECTED
}
