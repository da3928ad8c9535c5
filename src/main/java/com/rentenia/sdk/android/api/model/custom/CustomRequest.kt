package com.rentenia.sdk.android.api.model.custom

/**
 * An encoded custom command: the raw [payload] bytes and the transport request ([data]) that
 * carries them.
 */
class CustomRequest(
    val payload: ByteArray,
    val data: Any
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomRequest) return false
        return payload.contentEquals(other.payload) && data == other.data
    }

    override fun hashCode(): Int = 31 * payload.contentHashCode() + data.hashCode()

    override fun toString(): String = "CustomRequest(payload=${payload.size} bytes, data=$data)"
}
