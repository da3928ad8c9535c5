/*
 * Returns, per dialogType, a new dialog, a layout inflater, or the result of reporting an
 * interruption to the dialog host; every case reads the host's context as a FragmentActivity.
 */
package app.interruption

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.di.VolumeInterruptionDialogs
import testflow.events.TestEventName
import io.mimi.sdk.testflow.R
import sheet.EdgeToEdgeDialog

/**
 * Creates interruption dialogs and handles their actions, depending on [dialogType].
 *
 * @property target The presenter class responsible for managing the dialogs.
**/
internal class DialogFactory(
    private val target: VolumeInterruptionDialogs,
    private val dialogType: Int
) : Function0<Any?> {

    /**
     * A context that is not a FragmentActivity makes the cast throw ClassCastException.
     */
    override fun invoke(): Any? {
        return when (this.dialogType) {
            0, 1, 2 -> EdgeToEdgeDialog(
                this.target.context as FragmentActivity,
                R.style.BottomSheetDialogTheme
            ).apply {
                this.cancelableFlag = true
            }

            3 -> LayoutInflater.from(this.target.context as FragmentActivity)
            4 -> {
                // Closes the shown dialog, then reports audio availability only if onInterruption
                // is set.
                this.target.getDialog().dismiss()
                this.target.onInterruption?.invoke(TestEventName.AUDIO_AVAILABILITY_INTERRUPTION)
            }

            // Listeners hear about ambient noise before the host activity finishes.
            5 -> this.target.notifyListeners(TestEventName.AMBIENT_NOISE_INTERRUPTION)
                .also { (this.target.context as FragmentActivity).finish() }

            else -> {this.target.notifyListeners(TestEventName.PAUSE_INTERRUPTION)}
        }
    }
}
