/*
 * Maps each integer from the source flow to a hearing mode (0 off, 1 ANC, 2 transparency) and
 * emits it; any other value emits null instead of failing.
 */
package app.device6

import com.rentenia.sdk.android.api.model.audio.HearingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HearingModeCollector(private val flow: Flow<Int>) {

    suspend operator fun invoke(scope: FlowCollector<HearingMode?>) {
        flow.collect { value ->
            val mode = when (value) {
                1 -> HearingMode.ANC
                0 -> HearingMode.OFF
                2 -> HearingMode.TRANSPARENCY
                else -> null
            }
            scope.emit(mode)
        }
    }

}
