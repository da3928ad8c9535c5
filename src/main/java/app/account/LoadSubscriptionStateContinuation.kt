package app.account

import Mw.C_2
import kotlinx.coroutines.CoroutineScope as y_2

import Zu.A_2

import androidx.room.b0_2

import billing.BillingManager
import billing.SubscriptionCheck

import concurrency.DispatcherProvider

import kotlin.coroutines.Continuation as c_2
import fv.a_2
import gv.h_2
import app.function.m_2

/** Puts whether any subscription is active into the view model's state. */
class LoadSubscriptionStateContinuation(
    val viewModel: UserProfileViewModel,
    completion: c_2?
) : h_2(2, completion), m_2 {
    var label = 0

    override fun create(value: Any?, completion: c_2): c_2 =
        LoadSubscriptionStateContinuation(viewModel, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as y_2, p2 as c_2) as LoadSubscriptionStateContinuation).invokeSuspend(A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = a_2.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                b0_2.H(outcome)
                val billing = BillingManager.instance
                // label is 1 even when billing is disabled. outcome is then false, never the
                // suspended marker, so execution falls through to the state update at once.
                label = 1
                // Without billing enabled no subscription can be active.
                outcome = if (!(BillingManager.enabled.value as Boolean)) {
                    false
                } else {
                    // The check runs on the billing dispatcher. Its Boolean arrives either here or
                    // as the result in branch 1 after a suspension.
                    C_2.M(
                        (billing.dependencies().dispatchers() as DispatcherProvider).dispatcher,
                        SubscriptionCheck(2, null),
                        this
                    )
                }
                if (outcome === coroutineSuspended) return coroutineSuspended
            }

            1 -> b0_2.H(outcome)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val hasActiveSubscriptions = outcome as Boolean
        // Only hasAnyActiveSubscriptions changes. The e-mail and the dialog flag keep their
        // current values.
        val state = viewModel.currentState().copy(hasAnyActiveSubscriptions = hasActiveSubscriptions)
        viewModel.uiState.value = state
        return A_2.a
    }
}
