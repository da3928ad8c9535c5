package connection

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.time.Duration

/**
 * Emits [Unit] right away and then after every [interval], as long as the coroutine is active.
 */
internal class DelayedEmitter (private val interval: Duration) {
    suspend fun emitEvery(collector: FlowCollector<Unit>) {
        // A cancelled caller gets no emission at all.
        if (!currentCoroutineContext().isActive) return

        collector.emit(Unit)

        while (true) {
            // The delay starts after emit returns: with a 5 s interval and 1 s emits, emissions
            // come at 0, 6 and 12 s.
            delay(interval)

            if (!currentCoroutineContext().isActive) return

            collector.emit(Unit)
        }
    }
}
