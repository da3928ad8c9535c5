/*
 * Holds the panel state flow, which starts at DefaultPanelProvider.INSTANCE; emitStateBlock pushes
 * new states into it.
 */
package app.panelcontrol

import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(val coroutineDispatcher: CoroutineDispatchers) {

   val stateFlow: MutableStateFlow<EmitContinuation> = MutableStateFlow(DefaultPanelProvider.INSTANCE)
}
