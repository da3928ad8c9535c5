package com.rentenia.sdk.android.api.fota.data.wuqi.mapper

import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze.Companion.OP_CHANGE_DEVICE
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze.Companion.OP_ENTER_UPDATE_MODE
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze.Companion.OP_IF_CAN_UPDATE
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze.Companion.OP_REFRESH_FIRMWARE_STATUS
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze.Companion.OP_SEND_FIRMWARE_BLOCK
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze.Companion.OP_SET_DEVICE_REBOOT
import com.rentenia.sdk.android.api.fota.data.wuqi.OTAProtocolInquireAndAnalyze.Companion.OP_SYNC_FIRMWARE_STATUS
import com.rentenia.sdk.android.logger.SdkLog
import java.io.File
import java.util.zip.CRC32

/**
 * Cuts the firmware file at [filePath] into numbered blocks and keeps track of which blocks the
 * device has confirmed. The file is sent as one image (id 0), [BLOCK_SIZE] bytes per block,
 * starting at the offset the device reports (so an interrupted update resumes).
 */
class UpgradeFileMapper(private val filePath: String) {

    val inquireAndAnalyze = OTAProtocolInquireAndAnalyze()

    private val firmware: ByteArray = try {
        File(filePath).readBytes()
    } catch (e: Exception) {
        SdkLog.e("WuQi FOTA: cannot read firmware file $filePath", e)
        ByteArray(0)
    }

    private val blockCount: Int = (firmware.size + BLOCK_SIZE - 1) / BLOCK_SIZE

    /** Index of the next block to send. */
    private var nextIndex = 0

    /** Blocks the device has confirmed. */
    private val confirmed = HashSet<Int>()

    @Volatile
    private var cancelled = false

    /** Whether the firmware file could be read and holds data. */
    val isValidFile: Boolean get() = firmware.isNotEmpty()

    fun attachDeviceIfCanUpdate(): ByteArray {
        val crc = CRC32().apply { update(firmware) }.value.toInt()
        return inquireAndAnalyze.attachCommand(
            OP_IF_CAN_UPDATE,
            OTAProtocolInquireAndAnalyze.intLe(firmware.size) + OTAProtocolInquireAndAnalyze.intLe(crc)
        )
    }

    /**
     * [code, message]: code 0 = the device takes the file as it is, 3 = it must enter update mode
     * first, others refuse. Null for a reply to another command or when there is no file to send.
     */
    fun tranDeviceIfCanUpdateResponse(response: ByteArray): Array<Any?>? =
        if (!isValidFile) null else inquireAndAnalyze.analyzeStatus(response, OP_IF_CAN_UPDATE)

    fun tranDeviceInformationResponse(response: ByteArray): Array<Any?>? =
        inquireAndAnalyze.tranDeviceInformationResponse(response)

    fun tranDeviceSetDeviceRebootResponse(response: ByteArray): Array<Any?>? =
        inquireAndAnalyze.analyzeStatus(response, OP_SET_DEVICE_REBOOT)

    fun tranDeviceEnterUpdateModeResponse(response: ByteArray): Array<Any?>? =
        inquireAndAnalyze.analyzeStatus(response, OP_ENTER_UPDATE_MODE)

    /** True when the device accepted the switch to the other ear. */
    fun tranDeviceChangeDeviceResponse(response: ByteArray): Boolean =
        inquireAndAnalyze.analyzeStatus(response, OP_CHANGE_DEVICE)?.get(0) == 0

    fun tranDeviceRefreshFirmwareStatusResponse(response: ByteArray): Array<Any?>? =
        inquireAndAnalyze.analyzeStatus(response, OP_REFRESH_FIRMWARE_STATUS)

    fun tranDeviceSyncFirmwareStatusResponse(response: ByteArray): Array<Any?>? =
        inquireAndAnalyze.analyzeStatus(response, OP_SYNC_FIRMWARE_STATUS)

    /**
     * [status, offset]; a good reply moves the next block to the one holding that byte offset.
     */
    fun tranDeviceUpdateFileInfoOffsetResponse(response: ByteArray): Array<Any?>? {
        val result = inquireAndAnalyze.tranDeviceUpdateFileInfoOffsetResponse(response) ?: return null
        if (result[0] == 0) {
            val offset = (result[1] as Int).coerceIn(0, firmware.size)
            nextIndex = offset / BLOCK_SIZE
            for (i in 0 until nextIndex) confirmed.add(i)
        }
        return result
    }

    private fun blockFrame(index: Int, wholeFrame: Boolean): ByteArray {
        val start = index * BLOCK_SIZE
        val data = firmware.copyOfRange(start, minOf(start + BLOCK_SIZE, firmware.size))
        return inquireAndAnalyze.attachCommand(
            OP_SEND_FIRMWARE_BLOCK,
            byteArrayOf(IMAGE_ID) + OTAProtocolInquireAndAnalyze.intLe(index) + data,
            wholeFrame
        )
    }

    /** Whether blocks are left to send. */
    fun hasNextBlock(): Boolean = !cancelled && nextIndex < blockCount

    /** The first block (at the device's offset); empty when there is nothing to send. */
    fun attachFirstSendFirmwareUpdateBlock(): ByteArray =
        if (hasNextBlock()) blockFrame(nextIndex++, false) else ByteArray(0)

    /** The first window of up to [WINDOW] blocks, sent together (windowed sending). */
    fun attachFirstSendFirmwareUpdateBlockSync(): MutableList<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        while (frames.size < WINDOW && hasNextBlock()) frames.add(blockFrame(nextIndex++, true))
        return frames
    }

    /** The next block and the progress in percent; the block is empty when all are sent. */
    fun attachSendFirmwareUpdateBlock(): Pair<ByteArray, Int> =
        Pair(if (hasNextBlock()) blockFrame(nextIndex++, false) else ByteArray(0), handleUpdateProgress())

    /** Windowed sending: the next block (null when all are sent) and the progress in percent. */
    fun attachSendFirmwareUpdateBlockSync(): Pair<ByteArray?, Int?> =
        Pair(if (hasNextBlock()) blockFrame(nextIndex++, true) else null, handleUpdateProgress())

    /**
     * [status, image id, index]; a good reply confirms that block.
     */
    fun tranSendFirmwareUpdateBlockResponse(response: ByteArray): Array<Any?>? {
        val result = inquireAndAnalyze.tranSendFirmwareUpdateBlockResponse(response) ?: return null
        if (result[0] == 0) confirmed.add(result[2] as Int)
        return result
    }

    /** Whether the device confirmed every block. */
    fun isAllConfirmed(): Boolean = blockCount > 0 && confirmed.size >= blockCount

    /** Confirmed share of the file in percent (0 to 100). */
    fun handleUpdateProgress(): Int = if (blockCount == 0) 0 else confirmed.size * 100 / blockCount

    fun clearUpdateProgress() {
        confirmed.clear()
        nextIndex = 0
    }

    /**
     * Prepares the same file for the second ear: progress starts again and nothing is waiting.
     */
    fun resetAffiliate() {
        clearUpdateProgress()
        cancelled = false
        inquireAndAnalyze.clear()
    }

    fun cancel() {
        cancelled = true
        inquireAndAnalyze.clear()
    }

    companion object {
        const val BLOCK_SIZE = 240
        const val WINDOW = 4
        const val IMAGE_ID: Byte = 0
    }
}
