package app.account

import kotlinx.coroutines.CoroutineScope as y_2

import kotlin.coroutines.Continuation as c_2

/** Waits for [UserProfileViewModel.signOut] and then dismisses the fragment. */
class DismissContinuation(
    val fragment: AccountDetailsFragment,
    completion: c_2<*>?
) : suspend (y_2) -> Unit {

    override suspend fun invoke(scope: y_2) {
        val viewModel = fragment.viewModel
        viewModel.signOut()
        // The fragment is dismissed only after signOut has returned.
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
