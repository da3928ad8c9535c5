package extensions

import androidx.lifecycle.LiveData

/** The current value; throws when the LiveData holds none yet. */
fun <T> LiveData<T>.requireValue(): T =
    value ?: throw IllegalStateException("LiveData has no value")
