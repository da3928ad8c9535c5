/*
 * Publishes redirect targets through a StateFlow, emitting on the io dispatcher.
 */
package app.dashboard

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import dispatchers.CoroutineDispatchers

internal class StateChannelPublisher(val coroutineDispatcher: CoroutineDispatchers) {
    /**
     * It starts at DismissEvent.INSTANCE, so collectors see a value before any publish.
     */
    val stateFlow = MutableStateFlow<RedirectTarget>(DismissEvent.INSTANCE)
    suspend fun publish(event: RedirectTarget) {
        withContext(coroutineDispatcher.io) { stateFlow.emit(event) }
    }
}
