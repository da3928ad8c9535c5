package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds one state value; [update] replaces it atomically with the reducer's result and every
 * collector of [stateFlow] / [state] sees the new value.
 */
class StateStore<T>(initial: T) {
    private val mutableState = MutableStateFlow(initial)

    val stateFlow: StateFlow<T> = mutableState.asStateFlow()

    val state: Flow<T> get() = stateFlow

    fun update(reducer: (T) -> T) {
        mutableState.update(reducer)
    }
}

object StateStores {
    @JvmStatic
    fun <T> create(initial: T): StateStore<T> = StateStore(initial)
}
