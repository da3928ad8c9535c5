/*
 * Open base for scanning errors; message and cause both default to null.
 */
package com.rentenia.earbuds.domain.exceptions

open class BluetoothBaseScanningException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
