/*
 * Collects response bytes in a fixed 8192-byte array until cleared, and hands back a copy of what
 * has been stored so far.
 */
package com.rentenia.sdk.android.transport.rpc.frame

import com.rentenia.sdk.android.exceptions.MsdkException

class RpcResponseBuffer {
    private val bufferSize = 8192
    private val byteBuffer = ByteArray(bufferSize)
    private var index = 0

    @Throws(MsdkException::class)
    fun addBytes(byteArray: ByteArray) {
        // Rejects a chunk that would overflow and leaves the buffer unchanged. With 8000 bytes
        // stored, a 200-byte chunk throws because only 192 remain.
        if (byteArray.size > (bufferSize - index)) throw MsdkException("RpcResponseBuffer SIZE lower than the Response SIZE")
        byteArray.copyInto(byteBuffer, index, 0, byteArray.size)
        index += byteArray.size
    }

    fun clear() {
        // Resets only the write position. Old bytes stay in the array but sit past index, so
        // getStoredResponse does not return them.
        index = 0
    }

    fun getStoredResponse(): ByteArray {
        return this.byteBuffer.copyOfRange(0, index)
    }
}
