/*
 * Declares three operations on raw response bytes: one tests them, and two return reworked byte
 * arrays.
 */
package com.rentenia.sdk.android.transport.gaia.contract

interface IGaiaPacketProcessor {
    fun processResponse(responseBytes: ByteArray): Boolean

    fun flush(responseBytes: ByteArray): ByteArray

    fun removeHeaderBytes(responseBytes: ByteArray): ByteArray
}
