// Stand-in for the Qualcomm GAIA client library (not served by any registry): reads the bands
// 0..lastBand of the user preset; they arrive as a USER_SET_CONFIGURATION publication.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class GetUserBandsRequest(val lastBand: Int) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        MusicProcessingCommands.send(
            MusicProcessingInfo.USER_SET_CONFIGURATION,
            MusicProcessingCommands.GET_USER_BANDS,
            byteArrayOf(0, lastBand.toByte())
        )
    }
}
