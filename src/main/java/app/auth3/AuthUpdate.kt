package app.auth3

import app.state.LoadingState
import app.state5.AsyncState
import app.state5.ResultUnit
import io.mimi.sdk.core.model.MimiUser

/** An update of the user state that the auth routes (login, sign-up, logout, device authorization) report. */
internal typealias AuthUpdate = (AsyncState<MimiUser?>) -> AsyncState<MimiUser?>

/** The first update of every auth route: the user is kept and the state is marked as loading. */
internal val onUserAuthenticationStarted: AuthUpdate = { AsyncState(it.value, LoadingState) }

/** The last update of a logout: no user, loading done. */
internal val onUserLoggedOut: AuthUpdate = { AsyncState(null, ResultUnit) }

/**
 * The token-store coroutines (Tokens*Coroutine, AuthToken*Coroutine, *StateCoroutine) are suspend
 * lambdas written in Java; this gives one the type that StateObservable.update takes.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any.asTokenUpdate() = this as suspend (((Any?) -> Any?) -> Unit) -> Any?
