package app.stream

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [state] true while an interaction of its kind is active: mode 0 tracks presses (a press
 * ends with its release or cancel), mode 1 tracks focus (ended by the matching unfocus). The
 * active interactions are kept in [active].
 */
internal class DeviceInfoContinuation(
    private val active: MutableList<Any?>,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        if (mode == 0) {
            when (value) {
                is PressInteraction.Press -> active.add(value)
                is PressInteraction.Release -> active.remove(value.press)
                is PressInteraction.Cancel -> active.remove(value.press)
            }
        } else {
            when (value) {
                is FocusInteraction.Focus -> active.add(value)
                is FocusInteraction.Unfocus -> active.remove(value.focus)
            }
        }
        state.value = active.isNotEmpty()
    }
}
