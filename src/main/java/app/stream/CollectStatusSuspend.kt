/*
 * Identical to CollectItemsSuspend except for the mode argument, so any difference in behaviour
 * comes from DeviceInfoContinuation.
 */
package app.stream

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Collects the events into a fresh list, collector mode 1.
internal class CollectStatusSuspend(
    val owner: InteractionSource,
    val source: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dest = ArrayList<Any?>()
        val collector = DeviceInfoContinuation(dest, source, 1)
        // Suspends here until the flow completes or the calling coroutine is cancelled.
        owner.interactions.collect(collector)
    }
}
