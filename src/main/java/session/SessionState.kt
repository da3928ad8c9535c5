package session

/**
 * The signed-in state of the user as its observers read it: the [user] (null while signed out)
 * and the [status] of the session.
 */
data class SessionState(val user: Any?, val status: Any?)
