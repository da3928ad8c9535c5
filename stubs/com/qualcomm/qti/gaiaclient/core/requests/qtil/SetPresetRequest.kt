// Stand-in for the Qualcomm GAIA client library (not served by any registry): selects an equalizer
// preset slot; the device confirms through a SELECTED_SET publication.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import android.content.Context
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.EqPreset
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class SetPresetRequest(val preset: EqPreset) : Request() {

    override fun run(context: Context?) {
        super.run(context)
        MusicProcessingCommands.send(
            MusicProcessingInfo.SELECTED_SET,
            MusicProcessingCommands.SET_PRESET,
            byteArrayOf(preset.index.toByte())
        )
    }
}
