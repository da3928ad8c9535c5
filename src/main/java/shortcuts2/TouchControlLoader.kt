/*
 * Builds the touch-control part of the shortcut list for ObserveShortcuts' combine. invoke first
 * drops connections that have no action model. load then fetches the button map and turns the
 * saved buttons into shortcuts. It converts the stored touch-control entries and keeps only those
 * the map's commands allow.
 */
package shortcuts2

import app.display.AvailableButton
import app.display.DisplayViewBase
import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import app.display.TouchControlShortcut
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity
import control.TouchControl
import kotlinx.coroutines.withContext

internal class TouchControlLoader(
    private val repository: ShortcutsRepository
) : suspend (List<AssignedShortcutEntity.TouchControlEntity>, List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>) -> List<TouchControlShortcut> {

    // ObserveShortcuts' combine transform: connections whose experience exposes no actions are skipped.
    override suspend fun invoke(
        snapshot: List<AssignedShortcutEntity.TouchControlEntity>,
        connections: List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>
    ) = load(snapshot, connections.mapNotNull { (experience, model) -> model?.let { experience to it } })

    // Returns the button shortcuts followed by the touch controls allowed on the device.
    suspend fun load(
        snapshot: List<AssignedShortcutEntity.TouchControlEntity>,
        saved: List<AvailableButton>
    ): List<TouchControlShortcut> {
        // The map is fetched again on every call, so each combine emission filters against the
        // device's current commands.
        val buttonMap: TouchControl = repository.fetchButtonMap()
        val touchControls = repository.mapButtonsToShortcuts(saved)
        // Entries whose toShortcut result is null are dropped; the nullable cast lets mapNotNull
        // skip them.
        val converted = snapshot.mapNotNull { repository.toShortcut(it) as TouchControlShortcut? }
        val allowedTouchControls = withContext(repository.dispatchers.io) {
            TouchControlFilter(converted, buttonMap.availableCommands).filter()
        }
        // Button shortcuts come first, then allowed touch controls in snapshot order.
        return touchControls + allowedTouchControls
    }
}
