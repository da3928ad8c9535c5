/*
 * Reassembles frames from a byte stream that may arrive split or joined across any number of input
 * calls, keeping its progress in fields between calls. A state machine scans for the 0x7E flag,
 * gathers the 7-byte header, checks its HCS and reads the payload length. It then collects the
 * payload and, when the control flags ask for one, a 2-byte FCS. Each frame that passes its checks
 * has its payload copied out and passed to received, which subclasses implement; a failed check
 * drops the frame and resumes the flag search.
 */
package com.rentenia.sdk.android.transport.common

import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.common.utils.CalculatePppFcs
import com.rentenia.sdk.android.transport.common.utils.CalculatePppHcs
import java.util.Locale

abstract class IncomingFrame {
    enum class RxState {
        WAIT_FOR_FLAG,
        HEADER,
        PAYLOAD,
        FCS
    }

    private var rxState: RxState = RxState.WAIT_FOR_FLAG
    /**
     * Header plus payload must fit here, which caps the payload at 4096 - 7 = 4089 bytes.
     */
    private val receivingBufferSize = 4096
    /**
     * Flag, five header bytes and the HCS in the last position.
     */
    private val headerBufferSize = 7

    private val receivingBuffer = ByteArray(receivingBufferSize)
    private var receivingBufferIndex = 0
    private var payloadSize = 0
    private var payloadReceived = 0
    private var frameCheckSequencePresent = false
    private var fcsReceived = 0
    private var fcs = 0

    /**
     * Receives a fresh copy of one frame's payload and is called synchronously from inside input.
     */
    abstract fun received(data: ByteArray)

    fun input(data: ByteArray) {
        var localIndex = 0

        while (localIndex < data.size) {
            when (rxState) {
                RxState.WAIT_FOR_FLAG -> {
                    val b = data[localIndex]
                    // Bytes before a flag are dropped one at a time.
                    localIndex++
                    // 0x7E marks the start of a frame
                    if (b == 126.toByte()) {
                        rxState = RxState.HEADER
                        receivingBufferIndex = 0
                        receivingBuffer[receivingBufferIndex] = b
                        receivingBufferIndex++
                    }
                }

                RxState.HEADER -> {
                    var dataChunk = data.size - localIndex

                    // Takes only what the header still lacks, so payload bytes in the same chunk
                    // are left for the PAYLOAD state. For example, with the flag stored and 10
                    // bytes available, 6 are copied.
                    if (dataChunk > (headerBufferSize - receivingBufferIndex)) {
                        dataChunk = headerBufferSize - receivingBufferIndex
                    }

                    System.arraycopy(data, localIndex, receivingBuffer, receivingBufferIndex, dataChunk)
                    localIndex += dataChunk
                    receivingBufferIndex += dataChunk

                    if (receivingBufferIndex >= headerBufferSize) {
                        // Calculate and verify header CRC
                        val headerRecomputed = CalculatePppHcs.pppCalculateHcs(receivingBuffer, headerBufferSize - 1, 255)

                        if (headerRecomputed != (receivingBuffer[headerBufferSize - 1].toInt() and 0xff)) {
                            SdkLog.d(String.format(Locale.getDefault(), "Header CRC not matching (is: 0x%02X, expected: 0x%02X",
                                receivingBuffer[headerBufferSize - 1].toInt() and 0xff, headerRecomputed))
                            // Bytes already consumed as header are not rescanned; the flag search
                            // resumes after them.
                            reset()
                        } else {
                            frameCheckSequencePresent = Frame.getFrameCheckSequenceInControlFlags(receivingBuffer[2])
                            // The length is big-endian in bytes 4 and 5, so 0x01 followed by 0x02
                            // gives 258.
                            payloadSize = ((receivingBuffer[4].toInt() and 0xff) shl 8) + (receivingBuffer[5].toInt() and 0xff)
                            payloadReceived = 0
                            // Lengths above 4089 would write past receivingBuffer, so such frames
                            // are dropped.
                            if (payloadSize > receivingBufferSize - headerBufferSize) {
                                SdkLog.d(String.format(Locale.getDefault(), "Payload length exceeds receive buffer (is: %d, max: %d)",
                                    payloadSize, receivingBufferSize - headerBufferSize))
                                reset()
                            } else {
                                rxState = RxState.PAYLOAD
                            }
                        }
                    }
                }

                RxState.PAYLOAD -> {
                    var dataChunk = data.size - localIndex

                    // Caps the copy at the bytes still missing, so trailing FCS bytes or bytes of
                    // the next frame stay in data.
                    if (dataChunk > (payloadSize - payloadReceived)) {
                        dataChunk = payloadSize - payloadReceived
                    }

                    System.arraycopy(data, localIndex, receivingBuffer, receivingBufferIndex, dataChunk)
                    localIndex += dataChunk
                    receivingBufferIndex += dataChunk
                    payloadReceived += dataChunk

                    if (payloadReceived == payloadSize) {
                        if (frameCheckSequencePresent) {
                            rxState = RxState.FCS
                            fcsReceived = 0
                        } else {
                            packetAccept()
                        }
                    }
                }

                RxState.FCS -> {
                    if (localIndex < data.size) {
                        if (fcsReceived == 0) {
                            // The FCS arrives high byte first and may be split across input calls;
                            // fcsReceived keeps the count between calls.
                            fcs = (data[localIndex].toInt() and 0xff) shl 8
                        } else {
                            fcs += data[localIndex].toInt() and 0xff
                        }
                        fcsReceived++
                        localIndex++
                    }

                    if (fcsReceived == 2) {
                        // Recomputed from index 1, leaving out the opening flag, through the end
                        // of the payload, and seeded with 65535.
                        val recomputedFcs = CalculatePppFcs.pppCalculateFcs(receivingBuffer, 1, receivingBufferIndex - 1, 65535)
                        if (recomputedFcs != fcs) {
                            SdkLog.d(String.format(Locale.getDefault(), "FCS doesn't match (is: 0x%04x, expected: 0x%04x)", fcs, recomputedFcs))
                        } else {
                            packetAccept()
                        }
                        // Resets whether or not the FCS matched, ready for the next flag.
                        reset()
                    }
                }
            }
        }
    }

    /**
     * Copies the payload out because receivingBuffer is reused by the next frame.
     */
    private fun packetAccept() {
        val receivedPayload = ByteArray(payloadSize)
        System.arraycopy(receivingBuffer, headerBufferSize, receivedPayload, 0, payloadSize)
        received(receivedPayload)
    }

    /**
     * Only the state and write index are cleared; the length and FCS counters are set afresh when
     * the next header is parsed.
     */
    fun reset() {
        rxState = RxState.WAIT_FOR_FLAG
        receivingBufferIndex = 0
    }
}
