package app.appstate

import app.device.flow.DeviceFlowCollector
import rentenia.device.EventBus
import io.RepositoryModule2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppStateFlowStarter(
    val stateSource: RepositoryModule2,
    val appStateRepository: EventBus
) : SuspendAction {
    /**
     * Returns as soon as collection is launched; the flow is collected in a child of
     * coroutineScope and ends when that scope is cancelled.
     */
    override suspend fun execute(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            stateSource.stateFlow().collect(DeviceFlowCollector(this@AppStateFlowStarter))
        }
    }
}
