/*
 * Saves shortcut rows through the Room-backed store on its dispatcher and reports each write to
 * analytics afterwards. An update first reads the existing row by playlistId, so the event can
 * tell an edit from a creation and name the changed settings. An insert is always reported as a
 * creation. If a database call throws, no event is sent.
 */
package app.quaridex.cache

import quaridex.data.SavedShortcutsRepository
import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import java.util.Locale
import kotlinx.coroutines.withContext

internal class SavedShortcutRepository(
    private val roomDataSource: SavedShortcutsRepository,
    private val analyticsRepository: AnalyticsTracker,
) {

    val shortcuts = roomDataSource.shortcuts

    /** The Room-backed store itself; readers take its current shortcuts list. */
    val cache: SavedShortcutsRepository get() = roomDataSource

    suspend fun updateShortcut(shortcut: SavedShortcutEntity) {
        // Read before saving, so the comparison sees the old values and not the ones about to be
        // written.
        val existingShortcut = withContext(roomDataSource.coroutineDispatchers.dispatcher) {
            roomDataSource.getSavedShortcutByPlaylistId(shortcut.playlistId)
        }
        withContext(roomDataSource.coroutineDispatchers.dispatcher) {
            roomDataSource.saveShortcut(shortcut)
        }
        if (existingShortcut != null) {
            // Names of the settings that differ: toggling only shuffle gives ["shuffle"]. The list
            // may be empty, and the edit event is still sent.
            val changedFields = listOfNotNull(
                "shuffle".takeIf { shortcut.shuffleEnabled != existingShortcut.shuffleEnabled },
                "repeat_mode".takeIf { shortcut.repeatEnabled != existingShortcut.repeatEnabled },
                "anc_mode".takeIf { shortcut.selectedHearingMode != existingShortcut.selectedHearingMode },
                "eq_preset".takeIf { shortcut.selectedEq != existingShortcut.selectedEq },
            )
            analyticsRepository.trackEvent(
                eventName = "audio_app_quaridex_shortcut_edited",
                properties = mapOf(
                    "shortcut_id" to shortcut.playlistId,
                    "playlist_id" to shortcut.playlistId,
                    "changed_fields" to changedFields,
                    "shuffle" to shortcut.shuffleEnabled,
                    "repeat_mode" to shortcut.repeatEnabled,
                    "anc_mode" to shortcut.selectedHearingMode.name.lowercase(Locale.getDefault()),
                    "eq_preset" to shortcut.selectedEq,
                ),
            )
        } else {
            analyticsRepository.trackShortcutCreated(shortcut)
        }
    }

    suspend fun insertShortcut(shortcut: SavedShortcutEntity) {
        withContext(roomDataSource.coroutineDispatchers.dispatcher) {
            roomDataSource.insertShortcut(shortcut)
        }
        // Reported as a creation without checking for an existing row.
        analyticsRepository.trackShortcutCreated(shortcut)
    }
}
