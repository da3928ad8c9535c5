package app.transport

import connection.DeviceConnection

/**
 * Takes the packets that [device] receives on its notify characteristic, sorted by their type
 * (GattCallbackHandler calls it while holding its monitor). Each one goes to the connection's
 * listener: no line of the code sends a command through the queue, so a response or an
 * acknowledgement has no pending command to answer and is handed on like a command or an event.
 */
class CommandQueue(val device: DeviceConnection) {

    fun handleResponse(packet: Packet) {
        device.listener.onPacket(packet)
    }

    fun handleCommand(packet: Packet) {
        device.listener.onPacket(packet)
    }

    fun handleEvent(packet: Packet) {
        device.listener.onPacket(packet)
    }

    fun handleAck(packet: Packet) {
        device.listener.onPacket(packet)
    }
}
