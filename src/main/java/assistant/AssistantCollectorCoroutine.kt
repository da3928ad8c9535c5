/*
 * Reacts to collected items and acts only on invoke-assistant events, building sync parameters
 * from the app container and coordinator and creating the sync on the io dispatcher.
 */
package assistant

import app.assistant.sync.AssistantSyncCoroutine
import app.assistant.sync.AssistantSyncParams
import app.assistantevents.InvokeAssistantEvent as AssistantEvent
import app.di12.AppContainer
import kotlinx.coroutines.withContext

class AssistantCollectorCoroutine(
        private val coordinator: AssistantCoordinator) : suspend (Any) -> Unit {

    override suspend operator fun invoke(item: Any) {
        // Items of any other type return at once with no context switch.
        if (item is AssistantEvent) {
            // The sync works on the app's core with the coordinator's dispatchers.
            val params = AssistantSyncParams(AppContainer.rentaNex, coordinator.coroutineDispatchers)
            withContext(params.coroutineDispatchers.io) { AssistantSyncCoroutine(params) }
        }
    }
}
