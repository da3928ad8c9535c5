package app.profile.personalized

import android.view.KeyEvent
import androidx.appcompat.widget.SwitchCompat
import callbacks.ValueCallback
import controls.ControlsModel
import controls.ToggleUpdate
import io.mimi.sdk.testflow.shared.ThumbColorableSeekBar
import targets.CallbackTarget
import views.CallbackState
import views.CallbackView

/**
 * Kind 0 applies the switch's checked state to the callback, the seek bar and the model;
 * any other kind hands the callback, state and target to the view.
 */
class SwitchToggleAction(
    private val controller: KeyEvent.Callback,
    private val onChecked: Function<*>,
    private val seekBar: Any?,
    private val model: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // The casts depend on kind, so arguments of the wrong types for the given kind throw
        // ClassCastException.
        when (kind) {
            0 -> {
                // isChecked is read once and passed to the callback, the seek bar and the model so
                // all three get the same value.
                val checked = (controller as SwitchCompat).isChecked
                (onChecked as ValueCallback).invoke(checked)
                (seekBar as ThumbColorableSeekBar).isEnabled = checked
                val controls = model as ControlsModel
                controls.tasks.run(ToggleUpdate(controls, checked, null))
            }
            else -> (controller as CallbackView).runCallback(
                onChecked as Function0<*>,
                seekBar as CallbackState,
                model as CallbackTarget
            )
        }
    }
}
