package app.settings.ui2

import app.shortcut2.ShortcutInjector
import kotlinx.coroutines.CoroutineScope
import touchcontrols.TouchControlLoader

/**
 * A task CommandAssignFragment launches in the command sheet's view model scope. [kind] 2 (the
 * one the fragment starts, on each RefreshRequested of the touch-controls screen) reads the bound
 * headset's touch controls again, through the same graph and loader as AssignCommandViewModel.load.
 */
class SheetTask(private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val graph = ShortcutInjector.graph
                TouchControlLoader(
                    graph.dependencies().touchControlStore(),
                    graph.dependencies().configRepository.value,
                ).loadTouchControls()
            }
        }
    }
}
