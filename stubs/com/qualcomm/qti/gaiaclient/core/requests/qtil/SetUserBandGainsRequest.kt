// Stand-in for the Qualcomm GAIA client library (not served by any registry): writes the gains (dB)
// of the user-preset bands startBand..endBand, one gain per band in that order.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import kotlin.math.roundToInt

open class SetUserBandGainsRequest(val startBand: Int, val endBand: Int, val gains: DoubleArray) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        val payload = ByteArray(2 + gains.size * 2)
        payload[0] = startBand.toByte()
        payload[1] = endBand.toByte()
        gains.forEachIndexed { i, gain ->
            val value = (gain * MusicProcessingCommands.GAIN_SCALE).roundToInt()
            payload[2 + i * 2] = (value shr 8).toByte()
            payload[3 + i * 2] = value.toByte()
        }
        MusicProcessingCommands.send(
            MusicProcessingInfo.USER_SET_CONFIGURATION,
            MusicProcessingCommands.SET_USER_GAINS,
            payload
        )
    }
}
