package app.introduction

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.flow.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.onboarding.UserViewModel
import kotlin.coroutines.Continuation

/**
 * The introduction's user-state collection, launched while the screen is resumed: each state of
 * [flow] goes to its transform, whose error dialog reloads the signed-in user (as the introduction's
 * own refresh does). [completion] is the coroutine frame's completion,
 * null when the block is created for launching.
 */
class IntroductionStateCollector(
    private val flow: TransformedFlow,
    private val fragment: IntroductionFragment,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.upstream.collect { state ->
            flow.transform.apply(state) {
                val userViewModel = fragment.activityViewModels<UserViewModel>().value
                userViewModel.viewModelScope.launch {
                    runCatching { userViewModel.userController.profileService.reloadProfile() }
                }
            }
        }
    }
}
