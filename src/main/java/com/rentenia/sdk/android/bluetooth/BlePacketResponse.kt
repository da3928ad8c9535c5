/*
 * Parses one received packet into packet number, sequence number and payload; the constructor
 * reads the packet number first, sizes it with getOffsetForNumber, and for packet 1 also reads the
 * total count and skips a longer header.
 */
package com.rentenia.sdk.android.bluetooth

@Deprecated("not used")
class BlePacketResponse {

    val packetNumberBytes: Int
    var totalPackets: Int = 0

    private fun getOffsetForNumber(number: Int): Int {
        val bytes = ByteUtils.getIntBytes(number)
        var offset = 0
        // Walks from the last byte back and stops at the first zero, so the result counts the
        // trailing non-zero bytes.
        for (i in bytes.indices.reversed()) {
            if (bytes[i].toInt() == 0) {
                return offset
            }
            offset++
        }
        return offset
    }

    val sequenceNumber: Byte
    val payload: ByteArray

    constructor(data: ByteArray, withPorts: Boolean = false) {
        packetNumberBytes = ByteUtils.decodePacketNumber(data, 0)

        var offset = getOffsetForNumber(packetNumberBytes)
        // first packet we need to decode total packets as well as packet number
        // offset for bytes decoded so far
        if (packetNumberBytes == 1) {
            totalPackets = ByteUtils.decodePacketNumber(data, offset)
            offset += getOffsetForNumber(totalPackets)

            sequenceNumber = data[offset + 3] // 1 + 2

            if (withPorts) {
                // Skips 15 bytes with ports and 4 without.
                offset += 3 + 2 + 2 + 3 + 3 + 2
            } else {
                offset += 3 + 1 // sequence number (0) channel (rsp)
            }

        } else {
            sequenceNumber = data[offset]
            offset += 1
        }

        payload = data.copyOfRange(offset, data.size)
    }
}
