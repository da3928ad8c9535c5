package app.livedata

import androidx.lifecycle.LiveData

/**
 * The current value, for LiveData that always holds one; throws when it holds none.
 */
fun <T> LiveData<T>.requireValue(): T =
    value ?: throw IllegalStateException("LiveData has no value")
