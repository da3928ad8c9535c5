package app.dispatch

import interaction.Cancel
import interaction.InteractionEmitter
import interaction.Press

class EmitStateJob(
    private val label: InteractionEmitter,
    private val value: Press
) {
    /**
     * The press is cancelled rather than released.
     */
    suspend fun run() {
        label.emit(Cancel(value))
    }
}
