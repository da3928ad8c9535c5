package app.send

import app.transfer.Connection

/**
 * Sends packets over the device connection set on it, [delay] ms apart (ConnectionCallback kind 1
 * sets the connection once connected, kind 2 sets the delay back to 1 when the link drops).
 */
class PacketSender {
    @Volatile
    private var connection: Connection? = null

    @Volatile
    var delay: Long = 1L

    fun setConnection(connection: Connection?) {
        this.connection = connection
    }

    fun getConnection(): Connection? = connection
}
