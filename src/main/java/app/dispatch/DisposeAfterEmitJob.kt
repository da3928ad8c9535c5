/*
 * Emits a stored interaction into an interaction source, then disposes the optional handle, so
 * disposal waits until the emit returns.
 */
package app.dispatch

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.DisposableHandle

class DisposeAfterEmitJob(
    private val label: MutableInteractionSource,
    private val event: Interaction,
    private val flow: DisposableHandle?
) {
    suspend fun run() {
        label.emit(event)
        flow?.dispose()
    }
}
