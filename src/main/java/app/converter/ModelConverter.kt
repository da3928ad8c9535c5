package app.converter

import app.anc.AncMode
import app.device5.StereoMode
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.api.model.audio.HearingChange

/** Maps the SDK's audio models to the app's. */
object ModelConverter {

    @JvmStatic
    fun convertOutputMode(outputMode: AudioOutputMode): StereoMode = when (outputMode) {
        AudioOutputMode.NORMAL -> StereoMode.NORMAL
        AudioOutputMode.HIFI -> StereoMode.HIFI
    }

    /** The hearing mode the headset reports, with the gain it reports for that mode. */
    @JvmStatic
    fun convertAncMode(change: HearingChange): AncMode {
        val mode = when (change) {
            HearingChange.ANC -> AncMode.ANC
            HearingChange.TRANSPARENCY -> AncMode.TRANSPARENCY
            HearingChange.OFF -> AncMode.OFF
        }
        if (mode != AncMode.OFF) mode.setGain(change.gain)
        return mode
    }
}
