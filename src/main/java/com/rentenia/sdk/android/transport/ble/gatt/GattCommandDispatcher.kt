package com.rentenia.sdk.android.transport.ble.gatt

/**
 * Runs GATT commands one after another on the connected device.
 */
interface GattCommandDispatcher {

    fun dispatchGattCommand(gattCommand: GattCommand)

    /** Drops the pending commands. */
    fun close()
}
