// Stand-in for the Qualcomm GAIA client library (not served by any registry): asks the device for
// one music-processing value. The answer reaches the MusicProcessingSubscribers through the
// publication manager; when no device is connected they get onEQError(info, NOT_CONNECTED).
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class MusicProcessingRequest(val info: MusicProcessingInfo) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        MusicProcessingCommands.send(info, MusicProcessingCommands.GET, byteArrayOf(info.commandId.toByte()))
    }
}
