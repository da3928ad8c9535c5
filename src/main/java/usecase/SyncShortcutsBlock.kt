package usecase

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the shortcut sync use case in a coroutine: `syncUseCase` must be a suspend function of no
 * argument (its sync step).
 */
class SyncShortcutsBlock(
    private val syncUseCase: Any,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (syncUseCase as suspend () -> Unit).invoke()
    }
}
