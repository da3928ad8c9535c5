package app.dispatch

import interaction.Interaction
import interaction.InteractionEmitter
import kotlinx.coroutines.DisposableHandle

class DisposeAfterEmitJob(
    private val label: InteractionEmitter,
    private val event: Interaction,
    private val flow: DisposableHandle?
) {
    /**
     * The handle is disposed only after emit returns. A null handle is skipped.
     */
    suspend fun run() {
        label.emit(event)
        flow?.dispose()
    }
}
