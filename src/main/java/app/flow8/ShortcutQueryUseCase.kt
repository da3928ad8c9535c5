/*
 * Produces the shortcut list flow: it reads a value from the shared client, builds
 * ObserveShortcuts with it on the repository's dispatcher, and wraps the result in MappedFlow.
 */
package app.flow8

import app.di12.AppContainer
import app.display.DisplayViewState
import app.flowmapping.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import shortcuts2.ObserveShortcuts
import shortcuts2.ShortcutsRepository

class ShortcutQueryUseCase(
    private val repository: ShortcutsRepository
) {
    suspend fun fetchShortcutFlow() : Flow<List<DisplayViewState>> = AppContainer.client.getPlaybackState()
        .let { access_token ->
            withContext(
                repository.coroutineDispatchers.dispatcher,
            ) { ObserveShortcuts(repository, access_token)() }
        }
        .let { shortcuts -> MappedFlow(shortcuts, 18) }
}
