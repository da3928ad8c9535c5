package app.telvavio

import app.channels.EventProducer
import app.di8.ServiceSwitchFactory
import app.device6.RcspEventRouter
import com.google.common.util.concurrent.n_2

internal class RcspEventAwaiter(private val manager: RcspCommandManager) {

    suspend fun run(scope: EventProducer) {
        val callback = RcspEventRouter(3, manager, scope)
        manager.controller.addBTRcspEventCallback(callback)
        // The router is registered before the wait starts, so events raised in the meantime reach
        // scope.
        val wait = ServiceSwitchFactory(21, manager, callback)
        n_2.M(scope, wait)
    }
}
