package com.rentenia.sdk.android.transport.ble.exceptions

/**
 * The MTU negotiation with the device failed.
 */
class MtuSizeException(message: String) : Exception(message)
