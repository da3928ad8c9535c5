package com.rentenia.sdk.android.transport.ble.utils

/**
 * Source of event timestamps, replaceable in tests.
 */
interface TimestampProvider {
    fun getCurrentTimeInMillis(): Long
}

class SystemTimestampProvider : TimestampProvider {
    override fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()
}
