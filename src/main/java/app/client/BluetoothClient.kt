package app.client

import android.bluetooth.BluetoothDevice
import android.content.Context
import app.link.ConnectionInfo
import app.link.ConnectionState2
import app.link.ConnectionType
import app.observer.ConnectionObserver
import app.transfer.Connection
import device.ConnectResult

/** Told why a connection attempt of a client failed. */
fun interface ClientCallback {
    fun onConnectionError(status: ConnectResult)
}

/**
 * A client for one link of [type] to the device [info] (RfcommClient is the classic one). The base
 * keeps the link state and tells [observer] of each new one; [callback] hears why an attempt
 * failed. The subclass opens and closes the link.
 */
abstract class BluetoothClient(
    val type: ConnectionType,
    val info: ConnectionInfo?,
    val callback: ClientCallback?,
    val observer: ConnectionObserver?,
) {
    @Volatile
    private var current: ConnectionState2 = ConnectionState2.DISCONNECTED

    val state: ConnectionState2
        get() = current

    /** Keeps [value] as the link state and tells the observer. */
    fun setState(value: ConnectionState2) {
        current = value
        observer?.onConnectionStateChanged(value)
    }

    /** Hands the data the device sent to the observer. */
    fun onDataReceived(data: ByteArray) {
        observer?.onDataReceived(data)
    }

    /** Tells the callback why the attempt failed. */
    fun reportError(status: ConnectResult) {
        callback?.onConnectionError(status)
    }

    abstract fun disconnect()

    abstract fun getConnection(): Connection

    abstract fun setActive(active: Boolean)

    abstract fun connect(): ConnectResult

    abstract fun requestConnection(context: Context, device: BluetoothDevice?): ConnectResult
}
