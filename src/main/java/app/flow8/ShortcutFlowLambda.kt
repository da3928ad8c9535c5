package app.flow8

import app.display.DisplayViewState
import app.display.ShortcutActionId
import app.shortcut.ShortcutAction
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import shortcuts2.ObserveShortcuts

/**
 * The two steps of ShortcutFlowProvider.observeShortcuts, both for the playback state [userId] read
 * once by the caller: the widget's shortcuts as a list of [ShortcutAction] (the action to run and
 * its name and icon), one for each assigned shortcut.
 * Kind 0 ([invoke], the snapshotFlow block) reads the shortcuts the repository last published;
 * kind 1 ([load], run again on each change) loads them from the store anew.
 */
class ShortcutFlowLambda(
    private val owner: ShortcutFlowProvider,
    private val userId: String,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = toActions(owner.repository.shortcutsState.shortcuts.toList())

    /** The assigned shortcuts of [userId] as stored now, on the repository's dispatcher. */
    suspend fun load(): List<ShortcutAction> {
        val repository = owner.repository
        val shortcuts = withContext(repository.coroutineDispatchers.dispatcher) {
            ObserveShortcuts(repository, userId)().first()
        }
        return toActions(shortcuts)
    }

    /** Each shortcut once (by experience and action id), in the repository's order. */
    private fun toActions(shortcuts: List<Any?>): List<ShortcutAction> =
        shortcuts.filterIsInstance<DisplayViewState>()
            .map { shortcut ->
                val content = shortcut.provideContent()
                val layout = shortcut.provideLayout()
                val name = when (val title = layout.config.title) {
                    is StringResLabel -> owner.context.getString(title.resId)
                    is StringTitle -> title.title
                }
                ShortcutAction(
                    ShortcutActionId(content.experienceId, layout.shortcutActionId),
                    ShortcutAction.Shortcut(name, layout.config.icon),
                )
            }
            .distinctBy { it.id }
}
