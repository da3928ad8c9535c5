package app.flow.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Hands an SDK controller's state holder to the flow operators as a plain flow of its values. */
object FlowAdapters {
    fun <T> asFlow(state: StateFlow<T>): Flow<T> = state
}
