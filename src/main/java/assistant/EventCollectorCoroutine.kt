/*
 * Handles labeled items from the assistant's flow and acts only on assistant phrases, building
 * sync parameters and creating the sync on the coordinator's io dispatcher.
 */
package assistant

import app.assistant.sync.AssistantSyncCoroutine
import app.command.model.AssistantPhrase
import app.command.model.LabeledItem
import app.assistant.sync.AssistantSyncParams
import app.di12.AppContainer
import kotlinx.coroutines.withContext

class EventCollectorCoroutine(
        private val coordinator: AssistantCoordinator
) : suspend (LabeledItem) -> Unit {
    override suspend operator fun invoke(item: LabeledItem) {
        // Other labeled items are ignored, so the call returns without switching context.
        if (item is AssistantPhrase) {
            // The sync works on the app's core with the coordinator's dispatchers.
            val params = AssistantSyncParams(AppContainer.rentaNex, coordinator.coroutineDispatchers)
            withContext(params.coroutineDispatchers.io) { AssistantSyncCoroutine(params) }
        }
    }
}
