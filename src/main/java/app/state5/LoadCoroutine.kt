package app.state5

import androidx.lifecycle.Y_2
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine body that forwards every state to holder through HolderObserver, argument 0.
 */
internal fun collectIntoHolder(
    observable: StateObservable,
    holder: Y_2
): suspend CoroutineScope.() -> Unit = {
    observable.collectState(HolderObserver(holder, 0))
}
