package app.state

/** The sign-in data (null when cleared) and where loading it stands (app.auth3.DataHandler2 resets and idles it). */
data class AuthState(val data: Any?, val status: AuthStatus)

sealed interface AuthStatus

/** Nothing is loaded. */
data object EmptyStatus : AuthStatus

/** No request is running. */
data object IdleStatus : AuthStatus
