package reporting

/**
 * Receives the errors of a flow that is kept as state (app.dispatch8.stateInWithTimeout): the
 * error is reported and the state keeps its last value instead of failing its readers.
 */
fun interface ErrorReporter {
    fun report(error: Throwable)
}
