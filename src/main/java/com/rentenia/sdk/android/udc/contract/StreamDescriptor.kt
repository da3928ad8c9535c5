/*
 * Identifies a stream by sid alone. Equality and hashing ignore source, channel and framing, so
 * two descriptors with the same sid are the same key.
 */
package com.rentenia.sdk.android.udc.contract

import com.rentenia.sdk.android.api.model.config.service.ConnectionService

data class StreamDescriptor(
        val sid: Int,
        val source: String,
        val channel: ConnectionService,
        val usePppFraming: Boolean = false,
        val useRtpFraming: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass makes instances of any subclass unequal to this class, even with the
        // same sid.
        if (javaClass != other?.javaClass) {
            return false
        } else {
            other as StreamDescriptor
            return sid == other.sid
        }
    }

    override fun hashCode(): Int {
        return sid
    }
}
