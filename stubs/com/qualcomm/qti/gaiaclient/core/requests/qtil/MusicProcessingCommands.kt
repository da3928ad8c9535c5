// Stand-in for the Qualcomm GAIA client library (not served by any registry): frames the
// music-processing commands of the stand-in link ([feature, command, payload...]) and writes them
// to the connected device. A command that cannot be written is reported to the
// MusicProcessingSubscribers as an error of the value it concerns.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.MusicProcessingSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.connection.DeviceLink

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

    fun publishError(info: MusicProcessingInfo, reason: Reason) {
        GaiaClientService.instance?.publicationManager?.publish(
            QTILCategory.MUSIC_PROCESSING, MusicProcessingSubscriber::class.java
        ) { it.onEQError(info, reason) }
    }
}
