/*
 * Gathers the registered CommandController's available commands into one flat list, and wraps that
 * gathering as a withContext body.
 */
package app.hearing.data

import app.di12.AppContainer
import control.CommandController

suspend fun loadAvailableCommands(): List<*>? {
    // The result is null when no CommandController is registered, its state is null, or its
    // availableCommands is null.
    val knowledgeBase = (AppContainer.manager.getServiceRegistry().services[CommandController::class.java] as? CommandController)
        ?.onState()?.availableCommands ?: return null
    // Takes each entry's list value and joins the lists in order, so values [1,2] and [3] give
    // [1,2,3].
    return knowledgeBase.map { it.value }.flatten()
}

/** Runs [loadAvailableCommands] as a withContext body; [kind] is not used. */
class SettingsCollectCoroutine(private val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> List<*>? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): List<*>? = loadAvailableCommands()
}
