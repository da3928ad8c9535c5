package com.rentenia.sdk.android.transport.ble.errors

/**
 * A GATT operation failed with the given status.
 */
class GattError(val status: Int, message: String) : Exception(message)
