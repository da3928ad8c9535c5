/*
 * Adapts a flow collector so each raw number it receives is mapped to a hearing state and passed
 * on to downstream. Values 0, 1 and 2 give OFF, ANC and TRANSPARENCY, and anything else is logged
 * and sent as OFF.
 */
package app.galvozo

import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.audio.HearingMode
import com.rentenia.sdk.android.logger.SdkLog
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 turns raw ANC bytes into HearingMode values, any other kind into HearingChange values.
class HearingStateMapper(
    val downstream: FlowCollector<Any?>,
    val plugin: GalvozoHearingModePlugin,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted and cut to its low byte, so an Int 258 becomes 2 and maps
                // to TRANSPARENCY, while 255 becomes -1 and falls to OFF. A null or non-Number
                // value throws here.
                val raw = (value as Number).toByte().toInt()
                val mode = when (raw) {
                    1 -> HearingMode.ANC
                    2 -> HearingMode.TRANSPARENCY
                    0 -> HearingMode.OFF
                    else -> {
                        SdkLog.e("Unknown ANC mode: $raw, defaulting to OFF")
                        HearingMode.OFF
                    }
                }
                downstream.emit(mode)
            }
            else -> {
                // This uses the same truncation as kind 0, but the results are HearingChange
                // values.
                val raw = (value as Number).toByte().toInt()
                val change = when (raw) {
                    1 -> HearingChange.ANC
                    2 -> HearingChange.TRANSPARENCY
                    0 -> HearingChange.OFF
                    else -> {
                        SdkLog.e("Unknown ANC mode: $raw, defaulting to OFF")
                        HearingChange.OFF
                    }
                }
                downstream.emit(change)
            }
        }
    }
}
