/*
 * Suspends until the flow completes, handing each emitted value to a collector adapter built
 * around the state holder and bridge.
 */
package app.flow.collect

import app.rentenia.session.FlowCollectorAdapter
import androidx.compose.runtime.MutableState
import jsbridge.JsBridge
import kotlinx.coroutines.flow.Flow

suspend fun FlowCollectCoroutine(flow: Flow<*>, stateHolder: MutableState<*>, repository: JsBridge) {
    flow.collect(FlowCollectorAdapter(3, stateHolder, repository))
}
