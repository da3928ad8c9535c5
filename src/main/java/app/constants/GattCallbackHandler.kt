/*
 * Routes LowEnergyDevice callbacks by index. Index 0 passes data notifications to the device's
 * dataHandler with the app TaskManager, 1 parses notify bytes into Packets for the command queue,
 * 2 applies connection states and any other index reports connect results. The factory function
 * pairs handlers 2 and 3 into a GattConnectionCallback.
 */
package app.constants

import app.transport.Packet
import core.AppServices
import device.ConnectResult
import device.ConnectionState
import tasks.TaskManager

class GattCallbackHandler(
	val device: LowEnergyDevice,
	val index: Int,
) : (Any?) -> Unit {

	override fun invoke(value: Any?) {
		when (index) {
			0 -> {
				val data = value as ByteArray
				val taskManager: TaskManager = AppServices.getTaskManager()
				device.dataHandler.handle(taskManager, data)
			}
			1 -> {
				val data = value as ByteArray
				val queue = device.commandQueue
				// Locking the queue keeps packets from concurrent notifications from being handled
				// by it at the same time.
				synchronized(queue) {
					// Empty notifications are dropped.
					if (data.size >= 1) {
						val packet = Packet(data)
						// The packet type selects the handler; -1 marks an invalid packet
						val type = packet.type.toByte().toInt()
						if (type != -1) {
							when (type) {
								1 -> queue.handleResponse(packet)
								0 -> queue.handleCommand(packet)
								2 -> queue.handleEvent(packet)
								3 -> queue.handleAck(packet)
							}
						}
					}
				}
			}
			2 -> {
				val state = value as ConnectionState
				device.updateConnectionState(state)
			}
			else -> {
				val result = value as ConnectResult
				device.listener.onConnectResult(result)
			}
		}
	}
}

/** LowEnergyDevice's GattConnection callbacks: link states go to handler 2, failed connects to handler 3. */
fun GattConnectionCallback(device: LowEnergyDevice): GattConnectionCallback =
	GattConnectionCallback(GattCallbackHandler(device, 2), GattCallbackHandler(device, 3))
