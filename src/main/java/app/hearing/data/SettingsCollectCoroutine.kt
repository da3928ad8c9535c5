package app.hearing.data

import app.di12.AppContainer
import control.CommandController

/**
 * Null without a registered CommandController or state; otherwise all command lists merged.
 */
suspend fun loadAvailableCommands(): List<*>? {
    val knowledgeBase = (AppContainer.manager.getServiceRegistry().services[CommandController::class.java] as? CommandController)
        ?.onState()?.availableCommands ?: return null
    return knowledgeBase.map { it.value }.flatten()
}
