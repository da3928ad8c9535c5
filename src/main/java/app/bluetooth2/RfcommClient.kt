/*
 * Manages a classic Bluetooth link whose state comes from BluetoothClient. connect turns away a
 * client that is connected or connecting, needs an adapter and a stored device, and hands off to
 * connectDevice. connectDevice clears any earlier thread and session and starts a ConnectThread
 * that reports to acceptHandler. requestConnection instead queues a task that fetches UUIDs first.
 * disconnect passes through DISCONNECTING to DISCONNECTED, interrupting the thread and cancelling
 * the session on the way.
 */
package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import app.client.ClientCallback as p_2
import android.util.Log
import app.channel.ChannelReader
import app.channel.ChannelWriter
import app.client.BluetoothClient
import app.connect.ConnectThread
import app.bluetooth2.UuidFetcher as MultiTypeHolder
import app.bluetooth2.FetchUuidAndConnectTask as DispatchTask
import app.holder2.DeviceManager
import app.bluetooth2.RfcommSession as SwitchableHolder
import app.link.ConnectionInfo
import app.link.ConnectionState2
import device.ConnectResult as ConnectionStatus
import app.link.ConnectionType
import app.observer.ConnectionObserver
import app.bluetooth2.BluetoothAdapters as ComposeUtils
import app.dispatch3.Dispatcher
import app.tracker.StateTracker
import app.transfer.Connection
import java.util.UUID

class RfcommClient(info: ConnectionInfo?, helper: p_2?, holder: ConnectionObserver?, uuid: UUID) :
        BluetoothClient(ConnectionType.CLASSIC, info, helper, holder) {
    var device: BluetoothDevice? = null
    var connectThread: ConnectThread? = null
    var session: SwitchableHolder? = null
    val stateTracker = StateTracker(this)
    val serviceHelper = Dispatcher(6, helper, this)
    val acceptHandler = AcceptHandler(this, helper)
    val timeoutHandler = TimeoutHandler(this, helper)

    init { Log.d("RfcommClient", "[RfcommClient, constructor, uuid = $uuid] ") }

    var remoteUuid: UUID? = uuid

    override fun disconnect() {
        // Returning on DISCONNECTING as well keeps a second call from repeating the teardown.
        if (state == ConnectionState2.DISCONNECTED || state == ConnectionState2.DISCONNECTING) return
        setState(ConnectionState2.DISCONNECTING)

        connectThread?.interrupt()
        connectThread = null

        session?.cancelConnection()
        session = null

        setState(ConnectionState2.DISCONNECTED)
    }

    override fun getConnection(): Connection = stateTracker

    override fun setActive(active: Boolean) {
        // A session whose secondary is not a ChannelReader, or whose primary is not a
        // ChannelWriter, throws ClassCastException here; a null session does nothing.
        session?.run {
            (secondary as ChannelReader?)?.active = active
            (primary as ChannelWriter?)?.active = active
        }
    }

    override fun connect(): ConnectionStatus {
        when (state) {
            ConnectionState2.CONNECTED -> return ConnectionStatus.ALREADY_CONNECTED
            ConnectionState2.CONNECTING -> return ConnectionStatus.IN_PROGRESS
            else -> {
                val adapter = ComposeUtils.getBluetoothAdapter(null) ?: return ConnectionStatus.NO_BLUETOOTH
                // The device must already be stored in the device field.
                val device = this.device ?: return ConnectionStatus.DEVICE_NOT_FOUND

                return connectDevice(adapter, device, remoteUuid ?: BluetoothUuids.DEFAULT_UUID)
            }
        }
    }

    override fun requestConnection(context: Context, device: BluetoothDevice?): ConnectionStatus {
        // The work runs on the DeviceManager queue, so this always returns IN_PROGRESS, even for a
        // null device.
        DeviceManager.getInstance().post(DispatchTask(10, MultiTypeHolder(serviceHelper, device), context))
        return ConnectionStatus.IN_PROGRESS
    }

    fun connectDevice(adapter: BluetoothAdapter?, device: BluetoothDevice?, uuid: UUID?): ConnectionStatus {
        device!!.address
        // Only classic and dual-mode devices go on. Other types return DEVICE_NOT_COMPATIBLE
        // before any state changes, while a null device throws on the line above.
        when (device.type) {
            BluetoothDevice.DEVICE_TYPE_CLASSIC, BluetoothDevice.DEVICE_TYPE_DUAL -> {}
            else -> return ConnectionStatus.DEVICE_NOT_COMPATIBLE
        }
        this.device = device
        remoteUuid = uuid
        setState(ConnectionState2.CONNECTING)

        // An earlier attempt is stopped before the new one starts, so it cannot keep running
        // alongside it.
        connectThread?.interrupt()
        connectThread = null

        session?.cancelConnection()
        session = null

        // Discovery is cancelled first because an ongoing scan slows connection attempts; a null
        // adapter throws.
        adapter!!.cancelDiscovery()

        val thread = ConnectThread(acceptHandler, device, uuid)
        connectThread = thread
        thread.start()
        return ConnectionStatus.IN_PROGRESS
    }
}
