package app.lifecycle

import android.view.View
import app.interruption.InterruptionManager
import app.interruption.VolumeState
import meter.MeterViewHolder

/**
 * Click listener of the environment-meter sheet's continue button (kind 5, the only kind the tree
 * creates, with the sheet's [MeterViewHolder] as target): the user goes on with the test, so the
 * microphone interruption the sheet is shown for leaves the InterruptionManager's queue, which then
 * shows the next interruption or finishes.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val holder = target as MeterViewHolder
        (holder.listener.target as InterruptionManager).removeInterruption(VolumeState.MIC_IN_USE)
    }
}
