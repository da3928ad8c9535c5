/*
 * Holds the pending redirection in a state flow that starts at the no-op value; redirect emits a
 * new value on the IO dispatcher.
 */
package app.store

import app.build.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class RedirectionDispatcher(
    private val coroutineDispatcher: CoroutineDispatchers
) {

    private val _stateFlow: MutableStateFlow<Redirection> = MutableStateFlow(NoOpCallback.INSTANCE)

    val stateFlow: MutableStateFlow<Redirection>
        get() = _stateFlow

    suspend fun redirect(redirection: Redirection) {
        // The caller suspends until EmitStateCoroutine has finished emitting.
        withContext(
            Dispatchers.IO,
            EmitStateCoroutine(this, redirection)
        )
    }
}
