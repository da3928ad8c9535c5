/*
 * Forwards a transition to the presenter's state-event handler from a coroutine.
 */
package app.testcompleted

import app.interruption.Transition

internal suspend fun suspendAction(viewModel: TestCompletedPresenter, request: Transition) {
    viewModel.handleStateEvent(request)
}
