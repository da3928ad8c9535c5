/*
 * Runs the given suspend block once in the caller's coroutine.
 */
package app.dispatch8

internal suspend fun InvokeCoroutine(suspendResult: suspend () -> Unit) {
        suspendResult()
}
