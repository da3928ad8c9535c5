/*
 * Handle to a registered BLE result callback that lets callers compare, check or stop it.
 */
package com.rentenia.sdk.android.transport.ble.callbacks

interface BleCallbackListener {
    fun disableListener()
    fun <V> isEquals(listener: (Result<V>) -> Unit): Boolean
    val isListening: Boolean
    fun stopListening()
}
