package app.auth4

import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiUser

/** The signed-in user, as the hearing test checks it before it loads (`currentUserFlow.state.value.user`). */
internal val AuthRepository.currentUserFlow: CurrentUserFlow
    get() = CurrentUserFlow(this)

/** The auth controller's user state. */
internal class CurrentUserFlow(private val repository: AuthRepository) {
    val state: CurrentUserState
        get() = CurrentUserState(repository)
}

/** Reads the auth controller's current user. */
internal class CurrentUserState(private val repository: AuthRepository) {
    val value: CurrentUser
        get() = CurrentUser((repository.userFlow.state.value as? AsyncState<*>)?.value as? MimiUser)
}

/** The signed-in user; null when nobody is signed in. */
internal data class CurrentUser(val user: MimiUser?)
