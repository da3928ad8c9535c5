/*
 * Binds a switch and a seek bar to the controls model's state by collecting that state's flow into
 * a SeekBarStateCollector built from both views, the two callbacks and the update handler.
 */
package app.profile.personalized

import Pw.G0_2
import androidx.appcompat.widget.SwitchCompat
import callbacks.ValueCallback
import collectors.SeekBarStateCollector
import controls.ControlsModel
import io.mimi.sdk.testflow.shared.ThumbColorableSeekBar
import updates.UpdateHandler

/** Collects the model's state into the switch and seek bar; never returns. */
class SeekBarColorCollector(
    private val label: ControlsModel,
    private val controller: SwitchCompat,
    private val seekBar: ThumbColorableSeekBar,
    private val onChecked: ValueCallback,
    private val onThumb: ValueCallback,
    private val onUpdate: UpdateHandler
) : suspend () -> Unit {
    /**
     * The flow is cast before collecting, so a flow of another type fails with ClassCastException.
     */
    override suspend fun invoke() {
        (label.state.flow as G0_2<*>).collect(
            SeekBarStateCollector(controller, seekBar, onChecked, onThumb, onUpdate, 1)
        )
    }
}
