/*
 * Runs one trigger of the shortcut repository held by the shortcuts component, passing the given
 * lister and a newly created BatteryPredictor.
 */
package shortcuts

import kotlinx.coroutines.CoroutineScope as y_2
import app.auth3.ShortcutTriggerCallback as BatteryPredictor
import app.display.ShortcutActionId
import app.flow8.ShortcutRepositoryHolder
import app.shortcuts.inject.ShortcutsComponent as ShortcutsModule

class CollectShortcutsJob(
    private val shortcutsModule: ShortcutsModule,
    private val lister: ShortcutActionId,
) {
    suspend fun run(scope: y_2) {

        // The cast throws ClassCastException if sortHandler.value holds anything other than a
        // ShortcutRepositoryHolder.
        val repository1 = shortcutsModule.sortHandler.value as ShortcutRepositoryHolder
        val battery = BatteryPredictor()
        repository1.repository.trigger(lister, battery)
    }
}
