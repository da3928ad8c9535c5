/*
 * Subclass of BluetoothBaseScanningException forwarding optional message and cause, so handlers of
 * the base type catch it.
 */
package com.rentenia.earbuds.domain.exceptions

class ScanningException(message: String? = null, override val cause: Throwable? = null) :
    BluetoothBaseScanningException(message, cause)
