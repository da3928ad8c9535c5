package app.account

import kotlinx.coroutines.CoroutineScope as y_2

import Zu.A_2

import androidx.room.b0_2

import kotlin.coroutines.Continuation as c_2
import fv.a_2
import gv.h_2
import app.function.m_2

/** Waits for [UserProfileViewModel.signOut] and then dismisses the fragment. */
class DismissContinuation(
    val fragment: AccountDetailsFragment,
    completion: c_2?
) : h_2(2, completion), m_2 {
    var label = 0

    override fun create(value: Any?, completion: c_2): c_2 = DismissContinuation(fragment, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as y_2, p2 as c_2) as DismissContinuation).invokeSuspend(A_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                b0_2.H(result)
                val viewModel = fragment.viewModel
                // label becomes 1 before the call, so a resume after suspension enters branch 1
                // and goes straight on to dismiss.
                label = 1
                if (viewModel.signOut(this) == coroutineSuspended) return coroutineSuspended
            }

            1 -> b0_2.H(result)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both paths reach this line, so the fragment is dismissed only after signOut has
        // returned.
        fragment.dismiss()
        return A_2.a
    }
}
