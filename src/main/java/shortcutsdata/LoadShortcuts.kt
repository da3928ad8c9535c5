package shortcutsdata

import app.display.DisplayViewState
import kotlinx.coroutines.CoroutineScope
import shortcuts2.ShortcutsRepository
import kotlin.coroutines.Continuation

/**
 * The shortcut load that ShortcutTriggerCollector runs through withContext on the repository's
 * dispatcher on every emission: the shortcuts the repository last published (what AssignmentLoader
 * and ShortcutCombiner put in its shortcuts state), as a list of their own, so later publishing
 * does not change it. [completion] is the slot of the compiled block's continuation; callers pass
 * null.
 */
internal class LoadShortcuts(
    private val repository: ShortcutsRepository,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<DisplayViewState> {

    override suspend fun invoke(scope: CoroutineScope): List<DisplayViewState> =
        repository.shortcutsState.shortcuts.toList()
}
