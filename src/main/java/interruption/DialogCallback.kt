package interruption

import app.di.VolumeInterruptionDialogs

/**
 * Runs when a sheet of the hearing test goes away (`DialogCallback(manager, 6)`): no sheet is
 * shown any more.
 *
 * @param kind which of the manager's callbacks this is.
 */
class DialogCallback(private val manager: VolumeInterruptionDialogs, val kind: Int) : () -> Unit {
    override fun invoke() {
        manager.dialogClosed()
    }
}
