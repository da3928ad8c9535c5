package assistant

import app.assistant.sync.AssistantSyncCoroutine
import app.assistant.sync.AssistantSyncParams
import assistantevents.AssistantEvent
import assistantevents.Event
import dispatchers.AppDispatchers
import kotlinx.coroutines.withContext

class AssistantCollectorCoroutine(
        private val coordinator: AssistantCoordinator) : suspend (Event) -> Unit {

    override suspend operator fun invoke(item: Event) {
        // Events other than AssistantEvent are ignored; the sync runs on the IO dispatcher and
        // suspends this call until done.
        if (item is AssistantEvent) {
            val params: AssistantSyncParams = coordinator.invokeAssistantUseCase.syncParams2
            withContext((params.dispatchers as AppDispatchers).io, AssistantSyncCoroutine(params, null))
        }
    }
}
