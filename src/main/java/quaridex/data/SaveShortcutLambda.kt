/*
 * Writes one shortcut entity through the repository's DAO when invoked; the call suspends until
 * the DAO returns.
 */
package quaridex.data

import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity

class SaveShortcutLambda(
    private val repository: SavedShortcutsRepository,
    private val shortcut: SavedShortcutEntity,
) {
    suspend operator fun invoke() {
        repository.savedShortcutsDao.saveShortcut(shortcut)
    }
}
