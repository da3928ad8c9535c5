/*
 * Holds fixed combinations of call and connection flags as shared companion instances and encodes
 * a combination into four bytes for Action's payload. The private constructor means the only
 * states are those listed here.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.model

import java.nio.ByteBuffer

/**
 * Set of device state flags that is appended to an action.
 */
internal class DeviceState private constructor(private val internalStates: List<Int>) {
    companion object {
        private const val CONNECTED_STATE = 0x00000008
        private const val INCOMING_CALL_STATE = 0x00000010
        private const val OUTGOING_CALL_STATE = 0x00000020
        private const val CALL_ACTIVE_STATE = 0x00000040
        private const val CALL_ACTIVE_WITHOUT_SCO_STATE = 0x00000080

        val CONNECTED = DeviceState(listOf(CONNECTED_STATE))
        val INITIATING_CALL = DeviceState(listOf(CONNECTED_STATE, INCOMING_CALL_STATE))
        val OUTGOING_CALL = DeviceState(listOf(OUTGOING_CALL_STATE))
        val INCOMING_CALL = DeviceState(listOf(INCOMING_CALL_STATE))
        /**
         * CALL_ACTIVE sets both call-active flags, which combine to 0xC0.
         */
        val CALL_ACTIVE = DeviceState(listOf(CALL_ACTIVE_STATE, CALL_ACTIVE_WITHOUT_SCO_STATE))
        val TELEPHONY_AND_CONNECTED = DeviceState(
            listOf(
                CONNECTED_STATE,
                INCOMING_CALL_STATE,
                OUTGOING_CALL_STATE,
                CALL_ACTIVE_STATE,
                CALL_ACTIVE_WITHOUT_SCO_STATE
            )
        )
        val TELEPHONY = DeviceState(
            listOf(
                INCOMING_CALL_STATE, OUTGOING_CALL_STATE, CALL_ACTIVE_STATE, CALL_ACTIVE_WITHOUT_SCO_STATE
            )
        )
    }

    // Combined flags as a 4-byte value, written big-endian and then reversed.
    fun getData(): ByteArray {
        val bytes = ByteArray(4)
        // Flags are ORed together: TELEPHONY_AND_CONNECTED gives 0x08|0x10|0x20|0x40|0x80 = 0xF8,
        // written as 00 00 00 F8.
        ByteBuffer.wrap(bytes).putInt(internalStates.fold(0) { acc, it -> acc or it })
        // Reversing puts the low byte first, so 0xF8 becomes F8 00 00 00 and CONNECTED becomes 08
        // 00 00 00.
        return bytes.reversedArray()
    }
}
