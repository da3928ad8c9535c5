package app.account

import billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Puts whether any subscription is active into the view model's state. */
class LoadSubscriptionStateContinuation(
    val viewModel: UserProfileViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val billing = BillingManager.instance
        // Without billing enabled no subscription can be active.
        val hasActiveSubscriptions = if (!BillingManager.enabled.value) {
            false
        } else {
            // The check runs on the billing dispatcher.
            withContext(billing.dispatcher) { billing.hasAnyActiveSubscriptions() }
        }
        // Only hasAnyActiveSubscriptions changes. The e-mail and the dialog flag keep their
        // current values.
        val state = viewModel.currentState().copy(hasAnyActiveSubscriptions = hasActiveSubscriptions)
        viewModel.uiState.value = state
    }
}
