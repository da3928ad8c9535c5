/*
 * Hands a ControlAction to the CommandController held in the app's service registry, and wraps
 * that call as a withContext body.
 */
package app.hearing.data

import app.di12.AppContainer
import control.CommandController
import control.ControlAction

/**
 * The result is null, and nothing is dispatched, when the registry has no CommandController entry.
 */
suspend fun dispatchControlAction(repository: ControlAction): Unit? =
    (AppContainer.manager.getServiceRegistry().services[CommandController::class.java] as? CommandController)?.dispatchAction(repository)

/** Runs [dispatchControlAction] for [action] as a withContext body. */
class DeviceSyncCoroutine(private val action: ControlAction) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit? = dispatchControlAction(action)
}
