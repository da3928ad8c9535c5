/*
 * Reassembles responses that arrive split across several packets. processResponse strips the
 * 4-byte header from each packet and appends the rest to a buffer keyed by the header's int value.
 * It returns true once a packet carries the final flag. The caller then passes a packet with the
 * same header to flush, which takes out and removes the collected payload. Buffers persist between
 * calls in the map, so unfinished responses for other headers are kept while one completes.
 */
package com.rentenia.sdk.android.transport.gaia

import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaPacketProcessor
import com.rentenia.sdk.android.transport.rpc.BosRpcHelper

internal class GaiaPacketProcessor: IGaiaPacketProcessor {
    private val bosRpcHeaderSize = 4
    /**
     * Each entry lives from the first packet with a given header until flush removes it.
     */
    private val responseHashMap = LinkedHashMap<Int, ByteArray>()

    private fun getCollectedBytesForHeader(headerInt: Int): ByteArray {
        return responseHashMap.getOrDefault(headerInt, byteArrayOf())
    }

    private fun getResponsePayload(bytes: ByteArray): ByteArray {
        // A header-only packet contributes an empty payload. A 4-byte packet yields zero bytes,
        // while a 7-byte one yields bytes 4 to 6.
        return if (bosRpcHeaderSize == bytes.size) {
            byteArrayOf()
        } else {
            bytes.copyOfRange(bosRpcHeaderSize, bytes.size)
        }
    }

    private fun isFinalPacket(responseBytes: ByteArray): Boolean = BosRpcHelper.containsFinalFlag(responseBytes)

    override fun flush(responseBytes: ByteArray): ByteArray {
        val headerInt = BosRpcHelper.headerToInt(responseBytes)
        // The !! throws a NullPointerException when no packet with this header has been processed
        // since the last flush.
        return responseHashMap.remove(headerInt)!!
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun processResponse(responseBytes: ByteArray): Boolean {
        if (responseBytes.isEmpty()) {
            SdkLog.e("Empty response, skipping")
            return false
        }

        if (responseBytes.size < bosRpcHeaderSize) {
            SdkLog.e("Response is too short, skipping")
            return false
        }

        val finalFlag = isFinalPacket(responseBytes)
        val headerInt = BosRpcHelper.headerToInt(responseBytes)
        val previousCollectedArray = getCollectedBytesForHeader(headerInt)
        val newResponse = getResponsePayload(responseBytes)
        // For example, a first packet of header plus 3 bytes stores 3 bytes, and a second of
        // header plus 2 bytes raises the stored total to 5.
        val collectedResponse = previousCollectedArray + newResponse

        SdkLog.i("GaiaPacketProcessor: finalFlag=$finalFlag, headerInt=$headerInt, ")
        SdkLog.i("previousCollectedSize=${previousCollectedArray.size}, received=${responseBytes.toHexString()}")

        // The buffer is stored before the final-flag check, so the final packet's payload is
        // included in what flush returns.
        responseHashMap[headerInt] = collectedResponse

        if (finalFlag) {
            SdkLog.d("Got final flag, returning response")
            return true
        }
        return false
    }

    override fun removeHeaderBytes(responseBytes: ByteArray): ByteArray {
        return getResponsePayload(responseBytes)
    }
}
