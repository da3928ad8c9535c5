package com.rentenia.sdk.android.api.fota.data.wuqi

import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the WuQi OTA command frames sent to the device and takes apart its replies.
 *
 * Wire format of one frame (made by [packagingHeaderAndFooterByWuQi]):
 * `HEAD(0xAA) | payload length (2 bytes, little-endian) | payload | checksum | TAIL(0x55)`,
 * the checksum being the sum of the payload bytes modulo 256.
 *
 * Payload: `opCode | sn | parameters`. The sn (one byte, counting up per command) is the key
 * ("opCodeSn") under which a sent, unanswered payload waits in [sentDataFramesHashMap] for the
 * resend thread of [WuQiFotaProvider]; a reply carries the same opCode and sn and clears it.
 * Firmware block frames also wait in [sendDataWholeFramesHashMap].
 */
class OTAProtocolInquireAndAnalyze {

    private var sn: Int = 0

    @Synchronized
    private fun nextSn(): Byte {
        sn = (sn + 1) and 0xFF
        return sn.toByte()
    }

    /**
     * Payload of a command with the next sn; it is kept for resending until its reply arrives.
     */
    fun attachCommand(opCode: Byte, params: ByteArray = ByteArray(0), wholeFrame: Boolean = false): ByteArray {
        val key = nextSn()
        val payload = byteArrayOf(opCode, key) + params
        sentDataFramesHashMap[key] = payload
        opCodeSnCountHashMap[key] = 0L
        if (wholeFrame) sendDataWholeFramesHashMap[key] = payload
        return payload
    }

    fun attachDeviceInformation(): ByteArray = attachCommand(OP_DEVICE_INFORMATION)

    fun attachSetDeviceReboot(): ByteArray = attachCommand(OP_SET_DEVICE_REBOOT)

    fun attachEnterUpdateMode(): ByteArray = attachCommand(OP_ENTER_UPDATE_MODE)

    fun attachChangeDevice(): ByteArray = attachCommand(OP_CHANGE_DEVICE)

    fun attachDeviceRefreshFirmwareStatus(): ByteArray = attachCommand(OP_REFRESH_FIRMWARE_STATUS)

    fun attachDeviceSyncFirmwareStatus(): ByteArray = attachCommand(OP_SYNC_FIRMWARE_STATUS)

    fun attachDeviceUpdateFileInfoOffset(): ByteArray = attachCommand(OP_UPDATE_FILE_INFO_OFFSET)

    /**
     * The parameters of a reply to [opCode], or null when the payload is a reply to another
     * command or too short. A matching reply acknowledges its command: it leaves the resend maps.
     */
    fun analyze(response: ByteArray, opCode: Byte): ByteArray? {
        if (response.size < 2 || response[0] != opCode) return null
        val key = response[1]
        sentDataFramesHashMap.remove(key)
        sendDataWholeFramesHashMap.remove(key)
        opCodeSnCountHashMap.remove(key)
        return response.copyOfRange(2, response.size)
    }

    /**
     * Reply to a status-only command: [status, message]; the message is the rest of the reply as
     * text (empty when there is none).
     */
    fun analyzeStatus(response: ByteArray, opCode: Byte): Array<Any?>? {
        val params = analyze(response, opCode) ?: return null
        if (params.isEmpty()) return null
        return arrayOf(params[0].toInt() and 0xFF, String(params, 1, params.size - 1, Charsets.UTF_8))
    }

    /**
     * Device information reply: `status | major length | major | sub length | sub | left battery |
     * right battery | flags` (battery 0xFF = unknown; flags bit 0 both ears ready, bit 1 left ear,
     * bit 2 dual). Result: [versions (Array<String?>), batteries (Array<Int?>), both ready, left
     * ear, dual].
     */
    fun tranDeviceInformationResponse(response: ByteArray): Array<Any?>? {
        val params = analyze(response, OP_DEVICE_INFORMATION) ?: return null
        var pos = 0
        fun byteAt(): Int? = if (pos < params.size) params[pos++].toInt() and 0xFF else null
        fun textAt(): String? {
            val length = byteAt() ?: return null
            if (pos + length > params.size) return null
            return String(params, pos, length, Charsets.UTF_8).also { pos += length }
        }
        val status = byteAt() ?: return null
        if (status != 0) return null
        val major = textAt() ?: return null
        val sub = textAt() ?: return null
        val left = byteAt() ?: return null
        val right = byteAt() ?: return null
        val flags = byteAt() ?: return null
        return arrayOf(
            arrayOf<String?>(major, sub),
            arrayOf<Int?>(left.takeIf { it != UNKNOWN_BATTERY }, right.takeIf { it != UNKNOWN_BATTERY }),
            flags and 0x01 != 0,
            flags and 0x02 != 0,
            flags and 0x04 != 0
        )
    }

    /** Update-file offset reply: `status | offset (4 bytes LE)` gives [status, offset]. */
    fun tranDeviceUpdateFileInfoOffsetResponse(response: ByteArray): Array<Any?>? {
        val params = analyze(response, OP_UPDATE_FILE_INFO_OFFSET) ?: return null
        if (params.size < 5) return null
        return arrayOf(params[0].toInt() and 0xFF, readIntLe(params, 1))
    }

    /** Block reply: `status | image id | index (4 bytes LE)` gives [status, image id, index]. */
    fun tranSendFirmwareUpdateBlockResponse(response: ByteArray): Array<Any?>? {
        val params = analyze(response, OP_SEND_FIRMWARE_BLOCK) ?: return null
        if (params.size < 6) return null
        return arrayOf(params[0].toInt() and 0xFF, params[1], readIntLe(params, 2))
    }

    /**
     * Wraps a payload in the frame header, length, checksum and footer.
     */
    fun packagingHeaderAndFooterByWuQi(data: ByteArray): ByteArray {
        val frame = ByteArray(data.size + 5)
        frame[0] = HEAD
        frame[1] = (data.size and 0xFF).toByte()
        frame[2] = ((data.size shr 8) and 0xFF).toByte()
        data.copyInto(frame, 3)
        frame[frame.size - 2] = checksum(data)
        frame[frame.size - 1] = TAIL
        return frame
    }

    /**
     * The payload of a frame; an empty array when the frame is cut short, has a wrong header,
     * footer or checksum.
     */
    fun deblockingHeaderAndFooterByWuQi(response: ByteArray): ByteArray {
        if (response.size < 5 || response[0] != HEAD || response[response.size - 1] != TAIL) return ByteArray(0)
        val length = (response[1].toInt() and 0xFF) or ((response[2].toInt() and 0xFF) shl 8)
        if (length != response.size - 5) return ByteArray(0)
        val payload = response.copyOfRange(3, 3 + length)
        if (checksum(payload) != response[response.size - 2]) return ByteArray(0)
        return payload
    }

    /** Forgets every command still waiting for a reply. */
    fun clear() {
        sentDataFramesHashMap.clear()
        sendDataWholeFramesHashMap.clear()
        opCodeSnCountHashMap.clear()
    }

    companion object {
        const val HEAD: Byte = 0xAA.toByte()
        const val TAIL: Byte = 0x55

        const val OP_DEVICE_INFORMATION: Byte = 0x01
        const val OP_IF_CAN_UPDATE: Byte = 0x02
        const val OP_SET_DEVICE_REBOOT: Byte = 0x03
        const val OP_ENTER_UPDATE_MODE: Byte = 0x04
        const val OP_CHANGE_DEVICE: Byte = 0x05
        const val OP_REFRESH_FIRMWARE_STATUS: Byte = 0x06
        const val OP_SYNC_FIRMWARE_STATUS: Byte = 0x07
        const val OP_UPDATE_FILE_INFO_OFFSET: Byte = 0x08
        const val OP_SEND_FIRMWARE_BLOCK: Byte = 0x09

        private const val UNKNOWN_BATTERY = 0xFF

        /** Ticks (seconds) each unanswered command has waited, by sn. */
        val opCodeSnCountHashMap: MutableMap<Byte, Long> = ConcurrentHashMap()

        /** Sent payloads waiting for their reply, by sn. */
        val sentDataFramesHashMap: MutableMap<Byte, ByteArray> = ConcurrentHashMap()

        /** Sent firmware block payloads waiting for their reply, by sn. */
        val sendDataWholeFramesHashMap: MutableMap<Byte, ByteArray> = ConcurrentHashMap()

        fun checksum(data: ByteArray): Byte {
            var sum = 0
            for (b in data) sum += b.toInt() and 0xFF
            return (sum and 0xFF).toByte()
        }

        fun readIntLe(data: ByteArray, offset: Int): Int =
            (data[offset].toInt() and 0xFF) or
                ((data[offset + 1].toInt() and 0xFF) shl 8) or
                ((data[offset + 2].toInt() and 0xFF) shl 16) or
                ((data[offset + 3].toInt() and 0xFF) shl 24)

        fun intLe(value: Int): ByteArray = byteArrayOf(
            (value and 0xFF).toByte(),
            ((value shr 8) and 0xFF).toByte(),
            ((value shr 16) and 0xFF).toByte(),
            ((value shr 24) and 0xFF).toByte()
        )
    }
}
