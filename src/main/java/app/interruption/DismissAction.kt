/*
 * On dismissal, type 0 shows a confirmation whose confirm action does nothing; any other type
 * notifies listeners of the event and then finishes the host activity.
 */
package app.interruption

import androidx.fragment.app.FragmentActivity
import app.di.VolumeInterruptionDialogs
import testflow.events.TestEventName

internal class DismissAction(
    private val target: VolumeInterruptionDialogs,
    private val event: TestEventName,
    private val dialogType: Int
) : Function0<Unit> {

    override fun invoke() {
        when(this.dialogType) {
            0 -> {
                this.target.showConfirmation(NoOpAction.DONE, this.event)
            }

            else -> {this.target.notifyListeners(this.event)
                .also {(this.target.context as FragmentActivity).finish()}}
        }
    }
}
