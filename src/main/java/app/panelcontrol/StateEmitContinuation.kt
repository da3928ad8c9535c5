package app.panelcontrol

import kotlinx.coroutines.CoroutineScope

// Coroutine block that pushes the given state into the holder's flow.
internal fun StateHolder.emitStateBlock(state: EmitContinuation): suspend CoroutineScope.() -> Unit = {
   stateFlow.emit(state)
}
