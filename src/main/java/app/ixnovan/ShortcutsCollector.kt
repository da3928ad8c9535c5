/*
 * Stores each emitted shortcut list in the state holder first, then redraws every RenteniaIxnoVan
 * widget so they read it.
 */
package app.ixnovan

import androidx.glance.appwidget.updateAll
import app.shortcut.ShortcutAction

class ShortcutsCollector(private val stateHolder: RenteniaIxnoVanStateHolder) : suspend (List<ShortcutAction>) -> Unit {
    override suspend fun invoke(shortcuts: List<ShortcutAction>) {
        stateHolder.shortcutsState.value = shortcuts
        RenteniaIxnoVan().updateAll(stateHolder.context)
    }
}
