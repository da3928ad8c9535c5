package app.appstate

import app.dashboard.DashboardLambda
import rentenia.device.EventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppStateFlowStarter(
    val stateSource: Flow<Boolean>,
    val appStateRepository: EventBus
) : SuspendAction {
    /** The app-state repository that each Boolean of the source updates. */
    val repository get() = appStateRepository

    /**
     * Returns as soon as collection is launched; the flow is collected in a child of
     * coroutineScope and ends when that scope is cancelled.
     */
    override suspend fun execute(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Each Boolean updates the repository (the merged EventCollector's kind 22).
            stateSource.collect { repository.update(DashboardLambda(it, 2)) }
        }
    }
}
