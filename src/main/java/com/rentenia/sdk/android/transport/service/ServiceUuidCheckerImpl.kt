/*
 * Probes a Bluetooth device for the first UUID, in array order, on which an RFCOMM connection
 * succeeds. Each trial socket is closed afterwards, and the method returns null when none connect.
 */
package com.rentenia.sdk.android.transport.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

import com.rentenia.sdk.android.logger.SdkLog

import java.io.IOException
import java.util.UUID

class ServiceUuidCheckerImpl : ServiceUuidChecker {

    @SuppressLint("MissingPermission")
    @Throws(IOException::class)
    override fun findSupportedUuid(bluetoothDevice: BluetoothDevice, uuids: Array<UUID>): UUID? {
        for (uuid: UUID in uuids) {
            var socket: BluetoothSocket? = null
            try {
                socket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid)
                // connect blocks until it succeeds or fails; a failure is logged and the next UUID
                // is tried.
                socket.connect()
                return uuid
            } catch (e: Exception) {
                SdkLog.e(e)
            } finally {
                // Also runs on success, so the caller must open its own connection for the
                // returned UUID.
                socket?.close()
            }
        }
        return null
    }
}
