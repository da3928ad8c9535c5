/*
 * When invoked in any coroutine scope, this suspend function object emits the TestFlowEvent it was
 * built with into the controller's intensityState flow.
 */
package app.mimi2

import app.coroutines2.TestFlowEvent
import kotlinx.coroutines.CoroutineScope

class SessionStateEmitter(val controller: MimiController, val sessionState: TestFlowEvent) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.intensityState.emit(sessionState)
    }
}
