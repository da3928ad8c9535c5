/*
 * Loads a device's shortcuts in one pass and publishes them to the shared shortcuts state. It
 * fetches the button map on the IO dispatcher and builds the button list from the mapped functions
 * plus the button source. It hands the map and buttons to insertTouchControls. It then rebuilds
 * the shortcut list from the buttons, the filtered touch controls, the hot words and the display
 * views.
 */
package shortcuts2

import app.display.TouchControlShortcut
import control.TouchControl
import kotlinx.coroutines.withContext
import shortcuts.mapper.toAvailableButton

class AssignmentLoader(
    private val repository: ShortcutsRepository,
    private val deviceId: String
) {

    /** The same load, in the call form ResetShortcuts uses. */
    suspend operator fun invoke() = load()

    // Loads the device's assigned shortcuts and publishes them to the shortcuts state.
    suspend fun load() {
        val buttonMap: TouchControl = withContext(repository.dispatchers.io) {
            SnapshotLoader(repository).load()
        }
        val mapped = repository.buttonMapper.mapFunctions(buttonMap.functions)
            .map { (name, function) -> toAvailableButton(function, name) }
        // Mapped functions come first and the source's buttons follow; this order carries into the
        // published buttons and the shortcuts.
        val buttons = mapped + repository.buttonSource.loadButtons()
        repository.shortcutsState.buttons.value = buttons
        repository.insertTouchControls(buttonMap, deviceId, buttons)
        val availableButtons = repository.mapButtonsToShortcuts(buttons)
        val displayViews = repository.displayViewDao.loadFor(deviceId)
            .mapNotNull { repository.toShortcut(it) }
        val hotWords = repository.hotWordsDao.loadFor(deviceId)
            .mapNotNull { repository.toShortcut(it) }
        val touchControls = repository.touchControlsDao.loadFor(deviceId)
            .mapNotNull { repository.toShortcut(it) as TouchControlShortcut? }
        val allowedTouchControls = withContext(repository.dispatchers.io) {
            // A touch control is kept only if some destination with the same gesture and side
            // lists its command. A control with no command is kept if that destination lists
            // SHORTCUT_TRIGGER or MEDIA_NONE.
            TouchControlFilter(touchControls, buttonMap.availableCommands).filter()
        }
        // Final order: button shortcuts, allowed touch controls, hot words, display views.
        val shortcuts = availableButtons + allowedTouchControls + (hotWords + displayViews)
        repository.shortcutsState.shortcuts.apply {
            // Clearing first makes a repeated load replace the list instead of appending
            // duplicates.
            clear()
            addAll(shortcuts)
        }
    }
}
