/*
 * Builds a coroutine body that copies every observable state into the target flow until cancelled.
 */
package app.state5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal fun collectIntoStateFlow(
    observable: StateObservable,
    target: MutableStateFlow<Any?>
): suspend CoroutineScope.() -> Unit = {
    observable.collectState(target)
}
