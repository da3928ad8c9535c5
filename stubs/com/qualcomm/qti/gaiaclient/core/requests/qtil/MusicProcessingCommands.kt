// Stand-in for the Qualcomm GAIA client library (not served by any registry): frames the
// music-processing commands of the stand-in link ([feature, command, payload...]) and writes them
// to the connected device. A command that cannot be written is reported to the
// MusicProcessingSubscribers as an error of the value it concerns; the device's replies reach
// them as the values they answer (received).
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.Band
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.EqPreset
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.EqualizerState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.MusicProcessingSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.connection.DeviceLink
import java.nio.ByteBuffer

internal object MusicProcessingCommands {

    /** Feature byte of the music-processing commands. */
    const val FEATURE: Byte = 0x06
    const val GET: Byte = 0x01
    const val SET_PRESET: Byte = 0x02
    const val GET_USER_BANDS: Byte = 0x03
    const val SET_USER_GAINS: Byte = 0x04

    /** Gains travel as signed 16-bit values in hundredths of a dB. */
    const val GAIN_SCALE = 100.0

    fun send(info: MusicProcessingInfo, command: Byte, payload: ByteArray) {
        val packet = byteArrayOf(FEATURE, command) + payload
        if (!DeviceLink.isConnected || !DeviceLink.send(packet)) {
            publishError(info, Reason.NOT_CONNECTED)
        }
    }

    /**
     * Publishes the device's reply to a music-processing command ([FEATURE, command, payload...]; the command's bit 0x80 set when
     * refused) to the MusicProcessingSubscribers as the value it answers: a read's value (after the info's id), the preset selected,
     * the user preset's bands (frequency, Q and gain as 16-bit values, Q and gain in hundredths); a refusal as COMMAND_FAILED. A gains
     * write's acknowledgement publishes nothing. False for a packet of another feature.
     */
    fun received(packet: ByteArray): Boolean {
        if (packet.size < 2 || packet[0] != FEATURE) return false
        val command = (packet[1].toInt() and 0x7F).toByte()
        val info = when (command) {
            GET -> MusicProcessingInfo.fromCommandId(packet.getOrNull(2)?.toInt() ?: -1)
            SET_PRESET -> MusicProcessingInfo.SELECTED_SET
            else -> MusicProcessingInfo.USER_SET_CONFIGURATION
        } ?: return true
        if (packet[1].toInt() and 0x80 != 0) publishError(info, Reason.COMMAND_FAILED)
        if (packet[1].toInt() and 0x80 != 0 || command == SET_USER_GAINS) return true
        val values = packet.copyOfRange(if (command == GET) 3 else 2, packet.size)
        val unsigned = values.map { it.toInt() and 0xFF }
        val data: Any = when (info) {
            MusicProcessingInfo.EQ_STATE -> EqualizerState.valueOf(unsigned.first())
            MusicProcessingInfo.AVAILABLE_PRE_SETS -> unsigned.map { EqPreset(it) }
            MusicProcessingInfo.SELECTED_SET -> EqPreset(unsigned.first())
            MusicProcessingInfo.USER_SET_BANDS_NUMBER -> unsigned.first()
            MusicProcessingInfo.USER_SET_CONFIGURATION -> List(values.size / 6) {
                val band = ByteBuffer.wrap(values, it * 6, 6)
                Band(band.short.toInt() and 0xFFFF, (band.short.toInt() and 0xFFFF) / GAIN_SCALE, band.short / GAIN_SCALE)
            }
        }
        GaiaClientService.instance?.publicationManager?.publish(
            QTILCategory.MUSIC_PROCESSING, MusicProcessingSubscriber::class.java
        ) { it.onEQInfo(info, data) }
        return true
    }

    fun publishError(info: MusicProcessingInfo, reason: Reason) {
        GaiaClientService.instance?.publicationManager?.publish(
            QTILCategory.MUSIC_PROCESSING, MusicProcessingSubscriber::class.java
        ) { it.onEQError(info, reason) }
    }
}
