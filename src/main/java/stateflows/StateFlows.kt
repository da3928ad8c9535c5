package stateflows

import app.state5.StateObservable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * This flow as a StateFlow kept in [scope]: a StateFlow is returned as it is, any other flow
 * starts collecting at once and holds null until its first value.
 */
fun <T> Flow<T>.toStateFlow(scope: CoroutineScope): StateFlow<T?> =
    if (this is StateFlow<T>) this else stateIn(scope, SharingStarted.Eagerly, null)

/** The user flow of the hearing SDK (a StateObservable) as a StateFlow: its own state, read-only. */
fun StateObservable.toStateFlow(scope: CoroutineScope): StateFlow<Any?> = state.asStateFlow()
