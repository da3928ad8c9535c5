package app.account

import app.di12.AppContainer
import kotlinx.coroutines.CoroutineScope

/** Puts the e-mail of the current auth state into the view model's state. */
class LoadEmailContinuation(
    val viewModel: UserProfileViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The signed-in user's stored session (user id, tokens, e-mail).
        val authState = AppContainer.getConfig().fetchSettings()
        val email = authState.email
        // A null e-mail is stored as an empty string. copy keeps the dialog flag and the
        // subscription flag as they are.
        val state = viewModel.currentState().copy(email = email ?: "")
        viewModel.uiState.value = state
    }
}
