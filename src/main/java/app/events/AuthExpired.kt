package app.events

/** App event: the user's sign-in expired (the backend refused its token), so it must sign in again. */
object AuthExpired {
    override fun toString(): String = "AuthExpired"
}
