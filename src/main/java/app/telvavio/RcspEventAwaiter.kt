package app.telvavio

import kotlinx.coroutines.channels.ProducerScope as EventProducer
import app.device6.RcspEventRouter
import kotlinx.coroutines.channels.awaitClose

internal class RcspEventAwaiter(private val manager: RcspCommandManager) {

    suspend fun run(scope: EventProducer<*>) {
        val callback = RcspEventRouter(3, manager, scope)
        manager.controller.addBTRcspEventCallback(callback)
        // The router is registered before the wait starts, so events raised in the meantime reach
        // scope.
        // On close the router is unregistered again (the role of grab-bag ServiceSwitchFactory kind 21).
        scope.awaitClose { manager.controller.removeBTRcspEventCallback(callback) }
    }
}
