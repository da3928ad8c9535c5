package app.hearing.data

import app.di12.AppContainer
import control.CommandController
import control.ControlAction

/**
 * Returns null and dispatches nothing when no CommandController is registered.
 */
suspend fun dispatchControlAction(repository: ControlAction): Unit? =
    (AppContainer.manager.getServiceRegistry().services[CommandController::class.java] as? CommandController)?.dispatchAction(repository)
