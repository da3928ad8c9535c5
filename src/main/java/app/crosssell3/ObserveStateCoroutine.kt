/*
 * Runs the multipoint toggle on the dispatcher context, then reloadAction on the scheduler
 * context. Each withContext suspends until its block ends, so the reload always follows the
 * toggle.
 */
package app.crosssell3

import app.crosssell3.MultipointFlows as UpgradeStateMachine
import kotlinx.coroutines.withContext

suspend fun observeStateCoroutine(
    flows: UpgradeStateMachine,
    viewModel: ScreenViewModel,
) {
    val dispatchers = flows.dispatchers.value
    withContext(dispatchers.dispatcher) {
        app.crosssell3.multipointToggleCoroutine(viewModel, flows)
    }

    withContext(dispatchers.scheduler) {
        app.crosssell3.reloadAction(viewModel)
    }
}
