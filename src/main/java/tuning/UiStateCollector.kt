package tuning

import flows.ActionFlow
import app.profile.cards.ActionHandler
import app.ui.compose3.ComposeHelpers
import scopes.CollectorScope

class UiStateCollector(val source: ActionFlow) {
    suspend fun collect(scope: CollectorScope) {
        // A new ActionHandler is built on every call, bound to the caller's scope.
        ComposeHelpers.collectInto(source, ActionHandler(scope, 9))
    }
}
