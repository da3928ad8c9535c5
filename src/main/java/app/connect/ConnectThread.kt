package app.connect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import app.bluetooth2.AcceptHandler
import app.bluetooth2.BluetoothUuids
import java.io.IOException
import java.util.UUID

/**
 * Opens an RFCOMM socket to [device] for [uuid] (the default UUID when null) on its own thread;
 * the connected socket, or the failure, goes to [handler]. Interrupting the thread closes the
 * socket being connected.
 */
class ConnectThread(
    private val handler: AcceptHandler,
    private val device: BluetoothDevice,
    private val uuid: UUID?,
) : Thread("ConnectThread") {

    @Volatile
    private var socket: BluetoothSocket? = null

    @SuppressLint("MissingPermission")
    override fun run() {
        try {
            val opened = device.createRfcommSocketToServiceRecord(uuid ?: BluetoothUuids.DEFAULT_UUID)
            socket = opened
            opened.connect()
            if (isInterrupted) {
                opened.close()
                return
            }
            handler.onConnected(opened)
        } catch (e: IOException) {
            close()
            if (!isInterrupted) handler.onConnectionFailed()
        } catch (e: SecurityException) {
            close()
            if (!isInterrupted) handler.onConnectionFailed()
        }
    }

    override fun interrupt() {
        super.interrupt()
        close()
    }

    private fun close() {
        try {
            socket?.close()
        } catch (e: IOException) {
            // Already closed.
        }
    }
}
