package profile.onboarding

import app.logging.Logger2
import io.mimi.sdk.core.MimiCoreException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the signed-in user's profile into the shared user state (launched in [viewModel]'s scope
 * when the introduction's error dialog is confirmed); a failure of the users api is logged.
 * [completion] is the coroutine frame's completion, null when the block is created for launching.
 */
internal class RefreshUserLambda(
    private val viewModel: UserViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.userController.profileService.reloadProfile()
        } catch (e: MimiCoreException) {
            Logger2.instance.warn("could not refresh user", e)
        }
    }
}
