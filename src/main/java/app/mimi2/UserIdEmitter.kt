/*
 * When invoked, this suspend function object emits the MimiUser id from user into the controller's
 * enabledState flow, or null when user or its value is null.
 */
package app.mimi2

import app.state5.AsyncState
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.CoroutineScope

class UserIdEmitter(val controller: MimiController, val user: AsyncState<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the value is not a MimiUser, the cast throws ClassCastException.
        controller.enabledState.emit((user?.value as MimiUser?)?.id)
    }
}
