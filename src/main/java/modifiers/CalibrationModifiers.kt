package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import app.dispatch.CalibrationUiState

/**
 * While the headset is calibrating ([CalibrationUiState.isEnabled] false) the content is dimmed
 * and takes no touches; otherwise it is left as it is.
 */
fun Modifier.disable(state: CalibrationUiState): Modifier =
    if (state.isEnabled) {
        this
    } else {
        this.alpha(0.5f).pointerInput(state) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
    }
