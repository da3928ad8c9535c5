package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands every non-null value of this LiveData to [action] while [owner] is at least started. */
fun <T> LiveData<T>.observeValues(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { value -> if (value != null) action(value) }
}
