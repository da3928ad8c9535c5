/*
 * Reads raw bytes over a Bluetooth RFCOMM socket opened on the device's SPP service record, and
 * hands them to the base StreamSource as packets. connect() must run before read(); close() drops
 * the socket, so a later connect() opens a new one.
 */
package com.rentenia.sdk.android.udc.data.pcm

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.udc.contract.StreamSource
import io.reactivex.rxjava3.core.Observable
import app.scheduling2.SchedulerProvider

internal class OpusSppStreamSource(
    device: BluetoothDevice,
    private val spp: ConnectionService.Spp,
    schedulers: SchedulerProvider
): StreamSource<ByteArray>(device, schedulers) {

    /**
     * Each read() fills and returns this same 40-byte array, so its contents change with the next
     * read.
     */
    private val buffer = ByteArray(40)

    private var rfcommSocket: BluetoothSocket? = null

    override fun packets(): Observable<ByteArray> = reader

    @SuppressLint("MissingPermission")
    override fun connect() {
        rfcommSocket = device.createRfcommSocketToServiceRecord(spp.service)
        rfcommSocket?.connect()
    }

    override fun close() {
        rfcommSocket?.close()
        rfcommSocket = null
    }

    override fun read(): ByteArray {
        rfcommSocket?.inputStream?.read(buffer)
        return buffer
    }

    override fun isConnected(): Boolean {
        // False before connect() and after close(), since the socket is null then.
        return rfcommSocket?.isConnected ?: false
    }
}
