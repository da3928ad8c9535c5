package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** The current value; throws when the LiveData holds none yet. */
fun <T> LiveData<T>.requireValue(): T =
    value ?: throw IllegalStateException("LiveData has no value")

/** Observes the values of this LiveData with [owner]'s lifecycle, handing each to [action]. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { action(it) }
}
