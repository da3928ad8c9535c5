package app.profile.personalized

import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import kotlinx.coroutines.CoroutineScope

/** Runs the synchronization of the view model's user controller. */
class ClearPendingState(private val viewModel: UserViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userController.synchronize()
    }
}
