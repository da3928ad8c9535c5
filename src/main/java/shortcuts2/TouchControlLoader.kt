package shortcuts2

import app.display.AvailableButton
import app.display.DisplayViewBase
import app.display.TouchControlShortcut
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity
import control.TouchControl
import kotlinx.coroutines.withContext

class TouchControlLoader(
    private val repository: ShortcutsRepository
) {

    // Returns the button shortcuts followed by the touch controls allowed on the device.
    suspend fun load(
        snapshot: List<AssignedShortcutEntity.TouchControlEntity>,
        saved: List<AvailableButton>
    ): List<DisplayViewBase> {
        // Fetched on the caller's dispatcher; only the filter runs on io.
        val buttonMap: TouchControl = repository.fetchButtonMap()
        val touchControls = repository.mapButtonsToShortcuts(saved)
        // Entries that toShortcut maps to null are skipped; a non-null shortcut of another kind
        // makes the cast throw.
        val converted = snapshot.mapNotNull { repository.toShortcut(it) as TouchControlShortcut? }
        val allowedTouchControls = withContext(repository.dispatchers.io) {
            TouchControlFilter(converted, buttonMap.availableCommands).filter()
        }
        // Saved buttons are not filtered; only snapshot entries must be allowed by the button map.
        return touchControls + allowedTouchControls
    }
}
