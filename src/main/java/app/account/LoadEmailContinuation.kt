package app.account

import kotlinx.coroutines.CoroutineScope as y_2

import Zu.A_2

import androidx.room.b0_2

import app.auth2.UserAuthState

import app.di12.AppContainer

import kotlin.coroutines.Continuation as c_2
import fv.a_2
import gv.h_2
import app.function.m_2

/** Puts the e-mail of the current auth state into the view model's state. */
class LoadEmailContinuation(
    val viewModel: UserProfileViewModel,
    completion: c_2?
) : h_2(2, completion), m_2 {
    var label = 0

    override fun create(value: Any?, completion: c_2): c_2 = LoadEmailContinuation(viewModel, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as y_2, p2 as c_2) as LoadEmailContinuation).invokeSuspend(A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = a_2.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                b0_2.H(outcome)
                val authManager = AppContainer.services.authManager()
                // label is set before the call, so a resume after suspension enters branch 1 with
                // the auth state as the result.
                label = 1
                outcome = authManager.getAuthState(this)
                if (outcome === coroutineSuspended) return coroutineSuspended
            }

            1 -> b0_2.H(outcome)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val email = (outcome as UserAuthState).email
        // A null e-mail is stored as an empty string. copy keeps the dialog flag and the
        // subscription flag as they are.
        val state = viewModel.currentState().copy(email = email ?: "")
        viewModel.uiState.value = state
        return A_2.a
    }
}
