package app.dispatch

import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.stream.DataHandler2
import app.stream.DataSource
import app.stream.StartSignal

/**
 * Runs after the pending job on the view model finishes. It then emits a start signal and a
 * handler built from it.
 */
class DelayedRequestCoroutine(
    val viewModel: NodeCursor,
    val timeoutMillis: Long,
    val flow: DataSource
) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            // wait for the pending job before emitting the start and end signals
            val pending = viewModel.pendingJob
            if (pending != null) {
                CoroutineLauncher.join(pending)
            }
            // The handler wraps this same start signal. The start is emitted first.
            val start = StartSignal(timeoutMillis)
            val result = DataHandler2(start)
            flow.emit(start)
            flow.emit(result)
        }

}
