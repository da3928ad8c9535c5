package app.ixnovan

import shortcuts.ExperienceHolder
import app.shortcut.ShortcutAction
import com.rentenia.earbuds.WhiteLabelApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WidgetLaunchCoroutine(private val stateHolder: RenteniaIxnoVanStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection runs in the application scope, so it outlives the caller. An upstream error
        // is dropped, collection stops, and the last shortcuts stay shown. The shortcuts session is
        // set up by the shortcuts experience's init after the headset's bind, which may come after
        // the dashboard's refresh: wait for it (ExperienceInitializer sets the flag after the session).
        ExperienceHolder.initialized.first { it == true }
        @Suppress("UNCHECKED_CAST")
        (ExperienceHolder.repository.observeState() as Flow<List<ShortcutAction>>)
            .onEach(ShortcutsCollector(stateHolder))
            .catch { }
            .launchIn(WhiteLabelApp.applicationScope)
    }
}
