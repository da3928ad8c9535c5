/*
 * Builds and parses byte packets framed as a two-byte header, a two-byte little-endian length, a
 * two-byte id and a payload. The length counts the id and payload, so a whole packet is length + 4
 * bytes. getRequest and getRelayRequest frame outgoing requests. Most checks and parse methods
 * search the packet list from parseResponseBytes. Failed success checks throw MsdkException, and
 * only isRaceResponseSuccessful can switch that off.
 */
package com.rentenia.sdk.android.transport.race

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import java.nio.ByteBuffer

abstract class BaseRaceProvider {

    companion object {
        private val relayRaceId = byteArrayOf(0x01, 0x0D)
        private val requestHeader = byteArrayOf(0x05, 0x5A)
        private val notificationHeader = byteArrayOf(0x05, 0x5D)
        private val responseHeader = byteArrayOf(0x05, 0x5B)
        private var peer = byteArrayOf(0x05, 0xFF.toByte())

        private const val racePositiveResponseByte = 0x00.toByte()
        private const val defaultSubCommandIdIndex = 6
        private const val relayNotificationStartIndex = 8
        private const val relayIdStartIndex = 4
    }

    /**
     * Reads one packet from the start of data. For 05 5B 03 00 0A 0B 00 the length is 3, bytes 4-5
     * are the id, the payload with its status is the single byte 00, and rawBytes is all 7 bytes.
     * Any exception, such as a length below 2 or one running past data, yields null.
     */
    private fun extractResponse(type: RaceResponseType, data: ByteArray): RaceResponse? {
        try {
            val raceId = data.copyOfRange(4, 6)
            val length =
                    ByteBuffer.wrap(data.copyOfRange(2, 4).reversedArray()).short //length is sent little-endian
            val payloadWithStatusCode = data.copyOfRange(6, length + 4)

            val rawBytesLength = length + 4
            val rawBytes = data.copyOfRange(0, rawBytesLength)


            return RaceResponse(type, length, raceId, payloadWithStatusCode, rawBytes)
        } catch (e: Exception) {
            return null
        }
    }

    private fun throwOrFalse(throwExceptionIfFalse: Boolean): Boolean {
        return throwExceptionIfFalse.run {
            if (this) {
                throw MsdkException("Response wasn't successful")
            }
            false
        }
    }

    /**
     * Lays out the packet as header 05 5A, the little-endian length, relayRaceId, then peer and
     * request. The length counts everything after itself: a 6-byte request gives 2 + 2 + 6 = 10,
     * written as 0A 00, and a 14-byte packet. Only the low 16 bits of the size are kept.
     */
    fun getRelayRequest(request: ByteArray): ByteArrayRequest {

        val peersAndRequestSize = peer.size + request.size

        val peersAndRequest =
                ByteArray(peersAndRequestSize).also {
                    peer.copyInto(destination = it)
                    request.copyInto(
                            destination = it,
                            destinationOffset = peer.size
                    )
                }

        val fullLength = (peersAndRequest.size + relayRaceId.size).toShort()

        val fullLengthHighAndLowByte = byteArrayOf(0x00, 0x00).also { byteArray ->
            ByteBuffer.wrap(byteArray).putShort(fullLength)
        }

        val responseHeaderWithSwappedLength =
                requestHeader + fullLengthHighAndLowByte[1]
        val payload =
                responseHeaderWithSwappedLength + fullLengthHighAndLowByte[0] +
                        relayRaceId + peersAndRequest
        return ByteArrayRequest(payload)
    }

    /**
     * Same framing as getRelayRequest but without the relay id and peer: an id of 2 bytes and a
     * payload of 3 give 05 5A 05 00, followed by the id and the payload.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun getRequest(id: ByteArray, payload: ByteArray): ByteArrayRequest {
        val fullLength = (id.size + payload.size).toShort()
        val fullLengthHighAndLowByte = byteArrayOf(0x00, 0x00).also { byteArray ->
            ByteBuffer.wrap(byteArray).putShort(fullLength)
        }

        val responseHeaderWithSwappedLength = requestHeader + fullLengthHighAndLowByte[1]
        val payloadWithId = responseHeaderWithSwappedLength + fullLengthHighAndLowByte[0] +
                id + payload
        return ByteArrayRequest(payloadWithId)
    }

    /**
     * True when any parsed packet starts with the notification header. Parse failures count as
     * false.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun isNotification(bytes: ByteArray) = try {
        parseResponseBytes(bytes).firstOrNull {
            it.type == RaceResponseType.EVENT_NOTIFICATION } != null
    } catch (e: Exception) {
        false
    }

    /**
     * Returns true or throws, never false. Bytes 4-5 must hold relayRaceId and the last byte must
     * be 00. Six bytes or fewer throw at once.
     */
    fun isRaceRelayResponseSuccessful(data: ByteArray): Boolean {
        if (data.size <= relayIdStartIndex + 2) { //relay race id must fit after the relay id start index
            throw MsdkException("Relay Response wasn't successful")
        }
        val isRelayRaceId =
            data[relayIdStartIndex] == relayRaceId[0] &&
                    data[relayIdStartIndex + 1] == relayRaceId[1]
        val isSuccessCode =
            data[data.size - 1] == racePositiveResponseByte

        return when {
            isRelayRaceId && isSuccessCode -> true
            else -> throw MsdkException("Relay Response wasn't successful")
        }
    }

    /**
     * Takes the first packet in data with commandId and checks, in order: that it is an
     * acknowledgement, its total size if expectedResponseLength is given, the id, the sub-command
     * bytes if given, and the status byte. Status defaults to the last raw byte, and the
     * sub-command to index 6, the first payload byte. Both indexes must lie inside rawBytes.
     */
    fun isRaceResponseSuccessful(
        data: ByteArray,
        commandId: ByteArray,
        subCommandId: ByteArray? = null,
        subCommandIndex: Int? = null,
        expectedResponseLength: Int? = null,
        responseStatusIndex: Int? = null,
        throwExceptionIfFalse: Boolean = true
    ): Boolean {
        val parsedCommand = parseResponse(commandId, data)
            ?: return throwOrFalse(throwExceptionIfFalse)
        val subIdIndex = subCommandIndex ?: defaultSubCommandIdIndex
        val positiveResponseCodeIndex =
            responseStatusIndex ?: (parsedCommand.rawBytes.size - 1)

        val responseLengthOk =
            expectedResponseLength?.let {
                isResponseLengthOk(parsedCommand.rawBytes, expectedResponseLength)
            } ?: true
        // Because && binds tighter than ||, the sub-command test runs only when subCommandId is
        // non-null.
        return (!(!isResponse(parsedCommand.rawBytes)
                || !responseLengthOk
                || !isRightId(parsedCommand.rawBytes, commandId)
                || subCommandId != null &&
                !isSubCommandIdOk(parsedCommand.rawBytes, subCommandId, subIdIndex)
                || parsedCommand.rawBytes[positiveResponseCodeIndex] != racePositiveResponseByte))
            .also {
                if (!it && throwExceptionIfFalse) {
                    throw MsdkException("Response wasn't successful")
                }
            }
    }

    /**
     * Needs more than 10 bytes. Bytes 4-5 must be relayRaceId and bytes 8-9 the notification
     * header, which is where getRelayRequest places content after the two peer bytes.
     */
    fun isRelayNotification(bytes: ByteArray): Boolean {
        if (bytes.size <= relayNotificationStartIndex + 2) return false
        val isRelayRaceId = bytes[relayIdStartIndex] == relayRaceId[0] &&
                bytes[relayIdStartIndex + 1] == relayRaceId[1]
        val isNotification = bytes[relayNotificationStartIndex] == notificationHeader[0] &&
                bytes[relayNotificationStartIndex + 1] == notificationHeader[1]
        return isRelayRaceId && isNotification
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun isResponse(bytes: ByteArray) = try {
        parseResponseBytes(bytes).firstOrNull {
            it.type == RaceResponseType.COMMAND_ACKNOWLEDGMENT } != null
    } catch (e: Exception) {
        false
    }

    /**
     * Compares the whole first acknowledgement, including the header and length field, so a length
     * field of 3 matches an expected 7.
     */
    fun isResponseLengthOk(bytes: ByteArray, expectedResponseLength: Int): Boolean {
        try {
            val response = parseResponseBytes(bytes).firstOrNull {
                it.type == RaceResponseType.COMMAND_ACKNOWLEDGMENT
            } ?: return false

            return response.rawBytes.size == expectedResponseLength
        } catch (e: Exception) {
            return false
        }
    }

    fun isRightId(bytes: ByteArray, id: ByteArray) = try {
        parseResponse(id, bytes)?.let {
            true
        } ?: false
    } catch (e: Exception) {
        false
    }

    /**
     * A range past the end of bytes throws instead of returning false.
     */
    @VisibleForTesting
    fun isSubCommandIdOk(bytes: ByteArray, subCommandId: ByteArray, subCommandIndex: Int): Boolean {
        return bytes.copyOfRange(
            subCommandIndex,
            subCommandIndex + subCommandId.size
        ).contentEquals(subCommandId)
    }

    fun parseCommandAcknowledgement(commandId: ByteArray,
                                    receivedBytes: ByteArray): RaceResponse? {
        return parseResponseBytes(receivedBytes).firstOrNull {
            it.type == RaceResponseType.COMMAND_ACKNOWLEDGMENT &&
                    it.commandId.contentEquals(commandId)
        }
    }


    fun parseNotificationEvent(commandId: ByteArray,
                               receivedBytes: ByteArray
    ): RaceResponse? {
        return parseResponseBytes(receivedBytes).firstOrNull {
            it.type == RaceResponseType.EVENT_NOTIFICATION &&
                    it.commandId.contentEquals(commandId)
        }
    }

    fun parseResponse(commandId: ByteArray, receivedBytes: ByteArray): RaceResponse? {
        return parseResponseBytes(receivedBytes).firstOrNull {
            it.commandId.contentEquals(commandId)
        }
    }

    /**
     * nextDataChunk skips to the first header, extractResponse reads a packet, and the scan
     * resumes after it. A chunk that fails to parse is skipped by 2 bytes and realigned, so each
     * pass moves forward and the loop ends. A leftover of 6 bytes or fewer is dropped.
     */
    @VisibleForTesting
    fun parseResponseBytes(receivedBytes: ByteArray): List<RaceResponse> {

        var unhandledBytes: ByteArray? = nextDataChunk(receivedBytes) ?: return emptyList()

        val responseList = mutableListOf<RaceResponse>()

        while (unhandledBytes != null && unhandledBytes!!.size > 6) { //min length is 6
            val responseBytesHeader = unhandledBytes!!.copyOfRange(0, 2)

            val raceResponseType =
                    if (responseBytesHeader.contentEquals(responseHeader)) {
                        RaceResponseType.COMMAND_ACKNOWLEDGMENT
                    } else {
                        RaceResponseType.EVENT_NOTIFICATION
                    }
            val raceResponse = extractResponse(raceResponseType, unhandledBytes ?: byteArrayOf())

            //next as we found correct response but maybe theres another one so start from the response end
            if (raceResponse == null) {
                unhandledBytes = nextDataChunk(unhandledBytes ?: byteArrayOf(), indexShift = 2)
            } else {
                responseList.add(raceResponse)
                // rawBytes is length + 4 and at least 6 bytes, so this jumps straight to the next
                // packet.
                unhandledBytes = nextDataChunk(unhandledBytes!!, indexShift = raceResponse.rawBytes.size)
            }
        }

        return responseList
    }

    /**
     * Returns null when indexShift reaches the end or no header is found. Only pairs at even
     * offsets from indexShift are checked: 00 00 05 5B … returns from the third byte, and a header
     * at an odd offset is not recognised.
     */
    private fun nextDataChunk(data: ByteArray, indexShift: Int = 0): ByteArray? {
        if (indexShift >= data.size) return null
        //look for header
        val dataWithoutThatResponse = data.copyOfRange(indexShift, data.size)
        dataWithoutThatResponse.asIterable().chunked(2).forEachIndexed { index, responseBytesList ->

            val responseBytesHeader = responseBytesList.toByteArray()

            val isResponse = responseBytesHeader.contentEquals(responseHeader)
            val isNotification = responseBytesHeader.contentEquals(notificationHeader)

            if (isResponse || isNotification) {
                return dataWithoutThatResponse.copyOfRange(
                    index * 2,
                    dataWithoutThatResponse.size
                )
            }
        }
        return null
    }
}
