package app.coroutines2

/** The result of interrupting processing or removing an interruption. */
abstract class Result

/** Interrupting or restoring failed with [exception]; [isInterrupted] is the state afterwards. */
data class InterruptedFailure(val exception: Throwable, val isInterrupted: Boolean) : Result()

/** Restoring processing failed with [exception]. */
data class RestoreFailure(val exception: Throwable) : Result()
