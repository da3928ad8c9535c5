package helpers

import androidx.lifecycle.MutableLiveData

/** Updates of a view model's LiveData state (the dashboard's home state). */
object AppUtils {

    /** Replaces the value of [state] with [transform] applied to it; an unset state stays unset. */
    fun <T> update(state: MutableLiveData<T>, transform: (T) -> T) {
        val current = state.value ?: return
        state.value = transform(current)
    }
}
