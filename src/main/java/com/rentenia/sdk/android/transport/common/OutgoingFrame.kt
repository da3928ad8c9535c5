/*
 * Builds one complete outgoing frame in the layout IncomingFrame parses. The frame holds the 0x7E
 * flag, an address byte of 0xFF, control flags, the protocol byte, a big-endian payload length,
 * the HCS and the payload, then a big-endian FCS when requested.
 */
package com.rentenia.sdk.android.transport.common

import com.rentenia.sdk.android.transport.common.exception.ProtocolException
import com.rentenia.sdk.android.transport.common.utils.CalculatePppFcs
import com.rentenia.sdk.android.transport.common.utils.CalculatePppHcs

object OutgoingFrame {
    @Throws(ProtocolException::class)
    fun compose(protocol: TransportLayerProtocol, frameCheckSequencePresent: Boolean, payload: ByteArray): ByteArray {
        // 7 header bytes: flag, address, control, protocol, two length bytes, HCS; 2 FCS bytes when present
        val outgoingPacketSize = 7 + payload.size +
            when (frameCheckSequencePresent) {
                true -> 2
                false -> 0
            }

        // The length field holds 16 bits, so 65535 is the largest payload; IncomingFrame itself
        // accepts at most 4089.
        if (payload.size > 0xffff) {
            throw ProtocolException("Transmission payload too long")
        }

        val outBuf = ByteArray(outgoingPacketSize)
        var offset = 0

        outBuf[offset++] = 126
        outBuf[offset++] = -1
        outBuf[offset++] = Frame.convertControlFlagsIntoByte(frameCheckSequencePresent)
        outBuf[offset++] = Frame.convertTransportLayerProtocolIntoByte(protocol)
        outBuf[offset++] = ((payload.size shr 8) and 0xff).toByte()
        outBuf[offset++] = (payload.size and 0xff).toByte()
        // offset is 6 here, so the HCS covers the six bytes before it, seeded with 255 as on
        // receipt.
        outBuf[offset] = CalculatePppHcs.pppCalculateHcs(outBuf, offset, 255).toByte()
        offset++

        System.arraycopy(payload, 0, outBuf, offset, payload.size)
        offset += payload.size

        if (frameCheckSequencePresent) {
            // Skips the flag and covers header and payload, seeded with 65535, and is written high
            // byte first.
            val fcs = CalculatePppFcs.pppCalculateFcs(outBuf, 1, offset - 1, 65535)
            outBuf[offset++] = ((fcs shr 8) and 0xff).toByte()
            outBuf[offset] = (fcs and 0xff).toByte()
        }

        return outBuf
    }
}
