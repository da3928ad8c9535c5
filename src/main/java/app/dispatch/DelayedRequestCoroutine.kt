/*
 * Suspend block that simulates one complete press on an interaction source. If the view model has
 * a pending job, the block waits for it to finish. It then emits a press and a release that wraps
 * that same press.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.PressInteraction.Release as DataHandler2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press as StartSignal
import androidx.compose.ui.geometry.Offset

class DelayedRequestCoroutine(
    val viewModel: NodeCursor,
    val timeoutMillis: Long,
    val flow: MutableInteractionSource
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // wait for the pending job before emitting the start and end signals
            val pending = viewModel.pendingJob
            if (pending != null) {
                pending.join()
            }
            val start = StartSignal(Offset(timeoutMillis))
            val result = DataHandler2(start)
            // The press is emitted before its release, so collectors see it start before it ends.
            // The release refers to this press instance so the two can be paired.
            flow.emit(start)
            flow.emit(result)
        }

}
