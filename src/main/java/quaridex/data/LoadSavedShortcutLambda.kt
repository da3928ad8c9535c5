/*
 * Reads the saved shortcut for one playlist id through the repository's DAO, which may return
 * null.
 */
package quaridex.data

import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity

class LoadSavedShortcutLambda(
    private val repository: SavedShortcutsRepository,
    private val playlistId: String,
) {
    suspend operator fun invoke(): SavedShortcutEntity? {
        return repository.savedShortcutsDao.findByPlaylistId(playlistId)
    }
}
