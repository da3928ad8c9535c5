package app.appstate

import kotlinx.coroutines.CoroutineScope

/**
 * An action run within a coroutine scope.
 */
interface SuspendAction : IxmeLinInitializer.SuspendAction {

    /**
     * Runs the action in [scope]; it may suspend.
     */
    suspend fun execute(scope: CoroutineScope)

    /** Start-up runs an action by executing it. */
    override suspend fun initialize(scope: CoroutineScope) = execute(scope)
}
