package app.telvavio

import kotlinx.coroutines.channels.ProducerScope as EventProducer
import app.di8.ServiceSwitchFactory
import app.device6.RcspEventRouter
import kotlinx.coroutines.channels.awaitClose

internal class RcspEventAwaiter(private val manager: RcspCommandManager) {

    suspend fun run(scope: EventProducer<*>) {
        val callback = RcspEventRouter(3, manager, scope)
        manager.controller.addBTRcspEventCallback(callback)
        // The router is registered before the wait starts, so events raised in the meantime reach
        // scope.
        val wait = ServiceSwitchFactory(21, manager, callback)
        scope.awaitClose { wait() }
    }
}
