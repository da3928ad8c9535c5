/*
 * Wraps a byte array as a request whose equality and hash follow the array's contents, so requests
 * carrying identical bytes match.
 */
package com.rentenia.sdk.android.transport.bytearray

import com.rentenia.sdk.android.transport.IRequest

data class ByteArrayRequest(override val data: ByteArray) : IRequest<ByteArray> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ByteArrayRequest

        // Arrays compare by reference otherwise, so two requests built from separate copies of the
        // same bytes would differ.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }
}
