/*
 * Collects the source into an ActionHandler built from the given scope, through
 * ComposeHelpers.collectInto.
 */
package tuning

import app.flow.FlowSourceImpl as ActionFlow
import tuning.ProcessingStateForwarder as ActionHandler
import app.ui.compose3.ComposeHelpers
import scopes.CollectorScope

class UiStateCollector(val source: ActionFlow) {
    suspend fun collect(scope: CollectorScope) {
        ComposeHelpers.collectInto(source, ActionHandler(scope, 9))
    }
}
