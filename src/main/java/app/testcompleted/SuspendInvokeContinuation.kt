/*
 * Runs the given suspending action and returns its result directly.
 */
package app.testcompleted

internal suspend fun suspendInvoke(action: suspend () -> Unit) = action()
