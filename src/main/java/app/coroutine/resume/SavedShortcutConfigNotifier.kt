package app.coroutine.resume

import app.logging.Logger2
import app.quaridex.cache.RenteniaAppKitRepository
import app.quaridex.cache.SavedShortcutRepository

/**
 * Applies the saved configuration of the playlist the user picked in the web app (a shortcut
 * click, QuaridexAction.PLAYLIST_SELECTED): its hearing mode and EQ preset go to the headset, so
 * the app shows the live values, as a shortcut run does on its play path. A playlist without a
 * saved shortcut changes nothing.
 */
internal class SavedShortcutConfigNotifier(
    private val savedShortcutRepository: SavedShortcutRepository,
    private val appKitRepository: RenteniaAppKitRepository,
) {

    suspend fun notifyConfigChanged(playlistId: String) {
        val shortcut = savedShortcutRepository.cache.getSavedShortcutByPlaylistId(playlistId)
        if (shortcut == null) {
            Logger2.instance.debug("PLK | SavedShortcutConfigNotifier | no saved shortcut for: $playlistId")
            return
        }
        appKitRepository.activateHearingMode(shortcut.selectedHearingMode)
        appKitRepository.activateEq(shortcut.selectedEq)
    }
}
