package com.rentenia.sdk.android.rtp

/**
 * Fixed RTP header (RFC 3550 section 5.1). Values are read unsigned; timestamp and ssrc keep their
 * 32 bits in an Int.
 */
data class RtpHeader(
    val version: Int,
    val padding: Boolean,
    val extension: Boolean,
    val csrcCount: Int,
    val marker: Boolean,
    val payloadType: Int,
    val sequenceNumber: Int,
    val timestamp: Int,
    val ssrc: Int
)

/**
 * Header extension (RFC 3550 section 5.3.1) as the headset fills it: the first two 16-bit words of
 * the extension data give the number of audio blocks in the payload and the size of one block.
 */
data class RtpHeaderExtension(
    val profile: Int,
    val blockCount: Int,
    val blockSize: Int,
    /** Length of the extension data in bytes. */
    val bytesCount: Int
)

/**
 * One RTP packet of a data stream. Metadata packets describe the stream instead of carrying
 * samples.
 */
class RtpPacket(
    val header: RtpHeader,
    val headerExtension: RtpHeaderExtension?,
    val payload: ByteArray,
    val isMetadata: Boolean
) {
    override fun toString(): String =
        "RtpPacket(header=$header, headerExtension=$headerExtension, payload=${payload.size} bytes, isMetadata=$isMetadata)"
}
