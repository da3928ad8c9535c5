/*
 * Suspending function object that feeds the owner's interactions to a DeviceInfoContinuation built
 * around a new list and the Boolean state.
 */
package app.stream

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Collects the events into a fresh list, collector mode 0.
internal class CollectItemsSuspend(
    val owner: InteractionSource,
    val source: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dest = ArrayList<Any?>()
        val collector = DeviceInfoContinuation(dest, source, 0)
        // Returns only when the flow completes or the calling coroutine is cancelled.
        owner.interactions.collect(collector)
    }
}
