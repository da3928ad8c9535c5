/*
 * Suspend block used by RedirectionDispatcher.redirect that emits its stored redirection into the
 * owner's state flow.
 */
package app.store

import kotlinx.coroutines.CoroutineScope

class EmitStateCoroutine(
    private val owner: RedirectionDispatcher,
    private val redirection: Redirection
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.stateFlow.emit(redirection)
    }
}
