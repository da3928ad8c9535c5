package assistant

import app.assistant.sync.AssistantSyncCoroutine
import app.command.model.AssistantPhrase
import app.command.model.LabeledItem
import dispatchers.AppDispatchers
import kotlinx.coroutines.withContext

class EventCollectorCoroutine(
        private val coordinator: AssistantCoordinator
) : suspend (LabeledItem) -> Unit {
    override suspend operator fun invoke(item: LabeledItem) {
        // Only assistant phrases trigger a sync, which runs on the IO dispatcher; this suspends
        // until it completes.
        if (item is AssistantPhrase) {
            val params = coordinator.invokeAssistantUseCase.syncParams2
            withContext((params.dispatchers as AppDispatchers).io, AssistantSyncCoroutine(params, null))
        }
    }
}
