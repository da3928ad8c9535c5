/*
 * Deletes one saved shortcut through the repository's DAO; the caller supplies the entity to
 * remove.
 */
package quaridex.data

import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity

class RemoveShortcutLambda(
    private val repository: SavedShortcutsRepository,
    private val shortcut: SavedShortcutEntity,
) {
    suspend operator fun invoke() {
        repository.savedShortcutsDao.removeShortcut(shortcut)
    }
}
