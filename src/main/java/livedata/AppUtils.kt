package livedata

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Updates of a view model's state holder (app.earbuds.control.StateSyncCoroutine). */
object AppUtils {

    /** Replaces the value of [state] with [transform] applied to it (atomically, as StateFlow.update). */
    @JvmStatic
    fun <T> applyTransform(state: MutableStateFlow<T>, transform: (Any) -> Any) {
        @Suppress("UNCHECKED_CAST")
        state.update { transform(it as Any) as T }
    }
}
