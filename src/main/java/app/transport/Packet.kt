package app.transport

/**
 * One packet as the device sends it on the notify characteristic: the first byte is its [type]
 * (0 a command, 1 a response, 2 an event, 3 an acknowledgement; GattCallbackHandler routes on it)
 * and the bytes after it are its [payload]. A first byte outside those four makes the packet
 * invalid: its type is -1.
 */
class Packet(val bytes: ByteArray) {
    val type: Int = bytes.firstOrNull()?.toInt()?.takeIf { it in 0..3 } ?: -1

    val payload: ByteArray = if (bytes.isEmpty()) bytes else bytes.copyOfRange(1, bytes.size)
}
