package app.session

/** The state of an established device session as the session tracker records it. */
sealed interface ConnectionState {
    /** The connection is up and its state is monitored. */
    data object Monitoring : ConnectionState
}
