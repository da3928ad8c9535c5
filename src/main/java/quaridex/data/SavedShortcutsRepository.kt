package quaridex.data

import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import quaridex.shortcuts.SavedShortcutDao

/**
 * Eager sharing starts observing the database at construction; subscribers see an empty list until
 * the first emission.
 */
class SavedShortcutsRepository(
    private val coroutineDispatchers: CoroutineDispatchers,
    val savedShortcutsDao: SavedShortcutDao,
) {
    /**
     * Nothing here cancels this job, so collection lasts as long as the repository.
     */
    private val job = SupervisorJob()

    // Database errors are swallowed so the shared stream keeps its last value.
    val savedShortcutStream: StateFlow<List<SavedShortcutEntity>> = savedShortcutsDao.observeShortcuts()
        .catch { }
        .stateIn(
            scope = CoroutineScope(coroutineDispatchers.io + job),
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

}
