/*
 * Reports the outcome of profile loads to the view model. Kind 0 turns a LoadState's status into
 * the view model's AuthState, with any status type not listed becoming NONE. Other kinds start
 * verification refreshing for a user on the background dispatcher.
 */
package app.profile.personalized

import androidx.lifecycle.liveData
import app.profile.personalized.ProfileCardsViewModel as UserViewModel
import app.shared.AuthState
import app.state5.Failure
import app.state.LoadState
import app.state.LoadingState
import app.state5.ResultUnit
import io.mimi.sdk.core.model.MimiUser
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 maps a load result to the view model's loading state; any other kind builds the
 * live data that refreshes the given user.
 */
class ProfileLoadHandler(val viewModel: UserViewModel, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(loadResult: Any?): Any? = when (kind) {
        0 -> {
            // The cast throws when kind 0 receives anything other than a LoadState.
            val status = (loadResult as LoadState<*>).loadingState
            viewModel.loadingState.value = when (status) {
                is LoadingState -> AuthState.LOADING
                is Failure -> AuthState.FAILED
                is ResultUnit -> AuthState.LOADED
                else -> AuthState.NONE
            }
            Unit
        }
        else -> {
            // Live data keeps its block running this long after its last observer leaves, so a
            // brief configuration change does not restart the refresh.
            val CONTINUE_WAITING_MS = 5000L
            val user = loadResult as MimiUser
            liveData(viewModel.dispatchers.background, CONTINUE_WAITING_MS, RefreshVerificationState(user, viewModel))
        }
    }
}
