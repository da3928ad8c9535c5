// Stand-in for the Qualcomm GAIA client library (not served by any registry): the RFCOMM link to
// the one device the client talks to. Connection changes are published to the connection
// subscribers of the client's publication manager.
package com.qualcomm.qti.gaiaclient.core.requests.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionInfo
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionStatus
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.RenteniaSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.MusicProcessingCommands
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import java.io.IOException
import java.util.UUID

object DeviceLink {

    private var socket: BluetoothSocket? = null
    // The headset stand-in's link, which takes the socket's place for the address it answers for.
    private var headset: IDataRequestor? = null
    private var address: String? = null
    private var uuid: UUID? = null
    private var type: ConnectionType = ConnectionType.CLASSIC
    @Volatile
    private var connecting = false

    val isConnected: Boolean
        @Synchronized get() = socket?.isConnected == true || headset != null

    /**
     * Opens the link; returns null on success or the reason it failed.
     */
    @Synchronized
    fun connect(address: String, type: ConnectionType, uuid: UUID): ConnectionStatus? {
        if (connecting) return ConnectionStatus.IN_PROGRESS
        if (isConnected && this.address == address) return ConnectionStatus.ALREADY_CONNECTED
        close(publish = isConnected)
        this.address = address
        this.uuid = uuid
        this.type = type
        return open()
    }

    @Synchronized
    fun reconnect(): ConnectionStatus? {
        if (address == null || uuid == null) return ConnectionStatus.NO_DEVICE_TO_RECONNECT
        if (isConnected) return ConnectionStatus.ALREADY_CONNECTED
        return open()
    }

    @Synchronized
    fun disconnect() {
        if (address != null) close(publish = true)
    }

    @SuppressLint("MissingPermission")
    private fun open(): ConnectionStatus? {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return fail(ConnectionStatus.NO_BLUETOOTH)
        val device = try {
            adapter.getRemoteDevice(address)
        } catch (e: IllegalArgumentException) {
            return fail(ConnectionStatus.DEVICE_NOT_FOUND)
        }
        connecting = true
        publishState(ConnectionState.CONNECTING)
        return try {
            // The headset stand-in's link takes the RFCOMM socket's place for the address it answers for, as its SPP and RACE links do.
            headset = RpcHeadset.gaiaLinkFor(address!!) { chunk -> received(chunk) }
            if (headset == null) {
                val newSocket = device.createRfcommSocketToServiceRecord(uuid)
                adapter.cancelDiscovery()
                newSocket.connect()
                socket = newSocket
                startReading(newSocket)
            }
            publishState(ConnectionState.CONNECTED)
            null
        } catch (e: IOException) {
            fail(ConnectionStatus.CONNECTION_FAILED)
        } catch (e: SecurityException) {
            fail(ConnectionStatus.CONNECTION_FAILED)
        } finally {
            connecting = false
        }
    }

    /**
     * Writes [bytes] to the open link; false when there is none or the write fails.
     */
    fun send(bytes: ByteArray): Boolean {
        headset?.let { it.writeData(bytes); return true }
        val current = synchronized(this) { socket } ?: return false
        return try {
            current.outputStream.write(bytes)
            current.outputStream.flush()
            true
        } catch (e: IOException) {
            false
        }
    }

    fun publishRpcError(reason: Reason) {
        publishTo(RenteniaSubscriber::class.java) { it.onError(reason) }
    }

    /**
     * Hands every chunk the device sends to the RENTENIA subscribers until the link closes.
     */
    private fun startReading(readSocket: BluetoothSocket) {
        Thread({
            val buffer = ByteArray(1024)
            try {
                val input = readSocket.inputStream
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    if (count > 0) {
                        received(buffer.copyOf(count))
                    }
                }
            } catch (e: IOException) {
                // the link was closed
            }
            synchronized(this) {
                if (socket === readSocket) close(publish = true)
            }
        }, "gaia-link-reader").start()
    }

    /** A chunk the device sent: a music-processing reply goes to its subscribers, anything else to the RENTENIA subscribers. */
    private fun received(chunk: ByteArray) {
        if (!MusicProcessingCommands.received(chunk)) publishTo(RenteniaSubscriber::class.java) { it.onRPCresponse(chunk) }
    }

    private fun close(publish: Boolean) {
        if (publish) publishState(ConnectionState.DISCONNECTING)
        try {
            socket?.close()
        } catch (e: IOException) {
            // the link is dropped either way
        }
        socket = null
        headset = null
        if (publish) publishState(ConnectionState.DISCONNECTED)
    }

    private fun fail(status: ConnectionStatus): ConnectionStatus {
        publish { it.onConnectionError(ConnectionInfo(address, type), status) }
        return status
    }

    private fun publishState(state: ConnectionState) {
        publish { it.onConnectionStateChanged(ConnectionInfo(address, type), state) }
    }

    private fun publish(action: (ConnectionSubscriber) -> Unit) {
        GaiaClientService.instance?.publicationManager
            ?.publish(QTILCategory.CONNECTION, ConnectionSubscriber::class.java, action)
    }

    private fun <T : com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber> publishTo(
        type: Class<T>,
        action: (T) -> Unit
    ) {
        GaiaClientService.instance?.publicationManager?.publish(QTILCategory.RENTENIA, type, action)
    }
}
