package app.flow.collect

import app.rentenia.session.FlowCollectorAdapter
import e0.Z_2
import jsbridge.JsBridge
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the flow completes, handing every emitted value to the adapter.
 */
suspend fun FlowCollectCoroutine(flow: Flow<*>, stateHolder: Z_2, repository: JsBridge) {
    flow.collect(FlowCollectorAdapter(3, stateHolder, repository))
}
