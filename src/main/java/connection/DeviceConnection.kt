package connection

import android.bluetooth.BluetoothDevice
import android.content.Context
import api.RequestHandler
import app.levels.DeviceInfo
import app.transport.Packet
import device.ConnectResult
import device.ConnectionState
import device.TransportType
import resources.ResourceStore
import tasks.TaskManager

/**
 * What the owner of a device connection is told: each new link state, the reason a started
 * connection failed, and each packet the device sends.
 */
interface ConnectionListener {
    fun onConnectionStateChanged(state: ConnectionState) {}

    fun onConnectResult(result: ConnectResult) {}

    fun onPacket(packet: Packet) {}
}

/** Takes the raw data a device sends; the work it starts runs on [TaskManager]. */
fun interface DataHandler {
    fun handle(taskManager: TaskManager, data: ByteArray)
}

/**
 * One link to one device over [transportType] (LowEnergyDevice is the GATT one). The base keeps the
 * link state, the owner's [listener] and [dataHandler]; the subclass opens and closes the link and
 * reports each new state through [updateConnectionState]. Until the owner sets them, the listener
 * and the data handler do nothing.
 */
abstract class DeviceConnection(
    val transportType: TransportType,
    val info: DeviceInfo,
    val db: ConnectionDatabase,
    val resourceStore: ResourceStore,
) {
    var state: ConnectionState = ConnectionState.DISCONNECTED
        private set

    var listener: ConnectionListener = object : ConnectionListener {}

    var dataHandler: DataHandler = DataHandler { _, _ -> }

    abstract fun connect(context: Context, device: BluetoothDevice): ConnectResult?

    abstract fun disconnect()

    abstract fun connectionState(): ConnectionState

    abstract fun requestHandler(): RequestHandler

    abstract fun updateAutoConnect(autoConnect: Boolean)

    abstract fun reconnect(): ConnectResult

    /** Keeps [value] as the link state and tells the listener. */
    open fun updateConnectionState(value: ConnectionState) {
        state = value
        listener.onConnectionStateChanged(value)
    }
}
