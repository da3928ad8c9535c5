package com.rentenia.sdk.android.rtp

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Parses RTP packets (RFC 3550) from the frames of a data stream. Packets whose payload type is in
 * metadataPayloadTypes are marked as metadata.
 */
class RtpParser(private val metadataPayloadTypes: List<Int>) {

    /**
     * Reads the packet that fills the buffer from its position to its limit. Throws
     * IllegalArgumentException for data that is not an RTP version 2 packet.
     */
    fun parse(buffer: ByteBuffer): List<RtpPacket> {
        if (buffer.remaining() == 0) return emptyList()
        val data = buffer.slice().order(ByteOrder.BIG_ENDIAN)
        try {
            val first = data.get().toInt() and 0xff
            val second = data.get().toInt() and 0xff
            val version = first ushr 6
            require(version == RTP_VERSION) { "Unsupported RTP version $version" }
            val padding = first and 0x20 != 0
            val extension = first and 0x10 != 0
            val csrcCount = first and 0x0f
            val header = RtpHeader(
                version = version,
                padding = padding,
                extension = extension,
                csrcCount = csrcCount,
                marker = second and 0x80 != 0,
                payloadType = second and 0x7f,
                sequenceNumber = data.short.toInt() and 0xffff,
                timestamp = data.int,
                ssrc = data.int
            )
            // Contributing sources are not used by the stream; they are skipped.
            data.position(data.position() + csrcCount * 4)
            val headerExtension = if (extension) readExtension(data) else null
            var payloadEnd = data.limit()
            if (padding && payloadEnd > data.position()) {
                payloadEnd -= data.get(payloadEnd - 1).toInt() and 0xff
            }
            require(payloadEnd >= data.position()) { "Invalid RTP padding" }
            val payload = ByteArray(payloadEnd - data.position())
            data.get(payload)
            buffer.position(buffer.limit())
            return listOf(RtpPacket(header, headerExtension, payload, header.payloadType in metadataPayloadTypes))
        } catch (e: BufferUnderflowException) {
            throw IllegalArgumentException("Truncated RTP packet", e)
        }
    }

    private fun readExtension(data: ByteBuffer): RtpHeaderExtension {
        val profile = data.short.toInt() and 0xffff
        val bytesCount = (data.short.toInt() and 0xffff) * 4
        val start = data.position()
        val blockCount = if (bytesCount >= 2) data.getShort(start).toInt() and 0xffff else RtpData.VALUE_NOT_AVAILABLE
        val blockSize = if (bytesCount >= 4) data.getShort(start + 2).toInt() and 0xffff else RtpData.VALUE_NOT_AVAILABLE
        data.position(start + bytesCount)
        return RtpHeaderExtension(profile, blockCount, blockSize, bytesCount)
    }

    private companion object {
        const val RTP_VERSION = 2
    }
}
