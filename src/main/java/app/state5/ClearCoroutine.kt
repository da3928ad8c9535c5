/*
 * Builds a coroutine body that feeds every observable state into the holder through HolderObserver
 * with 1.
 */
package app.state5

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

internal fun collectIntoHolderAlternate(
    observable: StateObservable,
    holder: MutableLiveData<Any?>
): suspend CoroutineScope.() -> Unit = {
    observable.collectState(HolderObserver(holder, 1))
}
