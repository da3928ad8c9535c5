package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import app.dispatch.CalibrationUiState

/**
 * While a calibration runs the content is dimmed and every touch on it is consumed before the
 * controls inside see it, so they cannot be used.
 */
fun Modifier.applyCalibration(state: CalibrationUiState): Modifier =
    if (state.isEnabled) {
        this
    } else {
        alpha(0.4f).pointerInput(state) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
    }
