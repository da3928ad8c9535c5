package com.rentenia.sdk.android.transport.requestor

import android.bluetooth.BluetoothDevice
import app.scheduling2.SchedulerProvider
import java.util.UUID

internal class AtDataRequestor(
        uuid: UUID?,
        bluetoothDevice: BluetoothDevice,
        schedulerProvider: SchedulerProvider
) : DataRequestor(uuid, bluetoothDevice, schedulerProvider) {

    /**
     * AT commands are text, so sent bytes are logged as a string rather than hex.
     */
    override fun getByteArrayOutputString(bytes: ByteArray) = String(bytes)

    override fun processIncomingData(data: ByteArray, bytesLength: Int): ByteArray {
        // Response ends two bytes after the last <CR> when a null byte follows there
        val lastCRInd = data.lastIndexOf('\r'.toByte())
        if (lastCRInd != -1 && lastCRInd < data.size-2 && data[lastCRInd+2]==0.toByte())
            // Keeps everything up to the byte after the last CR, e.g. "OK\r\n" then null: CR at 2,
            // null at 4, so bytes 0..3 "OK\r\n" are returned.
            return data.copyOfRange(0, lastCRInd + 2)

        // Otherwise the response ends at the first null byte
        val nullTCharIndex = data.indexOf(0)
        return if (nullTCharIndex != -1) {
            data.copyOfRange(0, nullTCharIndex)
        } else {
            // With no null byte the whole buffer is returned as a copy.
            data.copyOf()
        }
    }
}
