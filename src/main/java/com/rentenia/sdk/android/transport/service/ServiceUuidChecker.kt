package com.rentenia.sdk.android.transport.service

import android.bluetooth.BluetoothDevice
import java.io.IOException
import java.util.UUID

/**
 * Finds which of the given SPP service UUIDs the device answers on.
 */
interface ServiceUuidChecker {

    /** The first UUID whose RFCOMM socket connects, or null. */
    @Throws(IOException::class)
    fun findSupportedUuid(bluetoothDevice: BluetoothDevice, uuids: Array<UUID>): UUID?
}
