package quaridex.data

import com.rentenia.feature.quaridex.data.database.SavedShortcutEntity
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import quaridex.shortcuts.SavedShortcutDao

/**
 * Eager sharing starts observing the database at construction; subscribers see an empty list until
 * the first emission.
 */
class SavedShortcutsRepository(
    val coroutineDispatchers: CoroutineDispatchers,
    val savedShortcutsDao: SavedShortcutDao,
) {
    /**
     * Nothing here cancels this job, so collection lasts as long as the repository.
     */
    private val job = SupervisorJob()

    /** The job of the stream's scope; cancelling it stops [savedShortcutStream] (the feature's teardown does). */
    val scope: kotlinx.coroutines.Job get() = job

    // A database error resubscribes to the query (up to three times), so the shared stream keeps its last value and updates again.
    val savedShortcutStream: StateFlow<List<SavedShortcutEntity>> = savedShortcutsDao.observeShortcuts()
        .retry(3)
        .catch { }
        .stateIn(
            scope = CoroutineScope(coroutineDispatchers.io + job),
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /** The saved shortcuts, as the feature's repository reads them. */
    val shortcuts: StateFlow<List<SavedShortcutEntity>>
        get() = savedShortcutStream

    /** The shortcut saved for [playlistId], or null. */
    suspend fun getSavedShortcutByPlaylistId(playlistId: String): SavedShortcutEntity? =
        LoadSavedShortcutLambda(this, playlistId).invoke()

    /** Saves [shortcut], replacing the one of the same playlist. */
    suspend fun saveShortcut(shortcut: SavedShortcutEntity) = SaveShortcutLambda(this, shortcut).invoke()

    /** Adds a new shortcut (a save; the playlist had none). */
    suspend fun insertShortcut(shortcut: SavedShortcutEntity) = SaveShortcutLambda(this, shortcut).invoke()

    /** Removes [shortcut]. */
    suspend fun removeShortcut(shortcut: SavedShortcutEntity) = RemoveShortcutLambda(this, shortcut).invoke()
}
