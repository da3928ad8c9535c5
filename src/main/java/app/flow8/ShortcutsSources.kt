package app.flow8

import app.di.AppContainerHolder
import app.display.DisplayViewState
import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import shortcuts.ExperienceHolder
import shortcuts2.ShortcutsRepository

/** The bound headset's id as it changes (null while none is bound), for the shortcuts screen. */
fun AppContainerHolder.getDeviceFlow(): StateFlow<String?> = currentDeviceId

/** The stored shortcut assignments of the bound headset. */
fun AppContainerHolder.getStorage(): ShortcutStorage = ShortcutStorage(this)

/** The switches of the shortcut use cases. */
fun AppContainerHolder.getConfig(): ShortcutsConfig = ShortcutsConfig

/** The experiences with their shortcut actions that the repository holds, as they change. */
internal val ShortcutsRepository.shortcutsSource: StateFlow<List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>>
    get() = inMemoryShortcutsDataSource.connections

/**
 * The switches of the shortcut use cases. [useMockData] makes the shortcuts screen show its fixed
 * empty categories instead of the headset's (for trying the screen out); off unless set.
 */
object ShortcutsConfig {
    @Volatile
    @JvmStatic
    var useMockData: Boolean = false
}

/** The assignments stored for the headset [holder] has bound, under the name the use cases read. */
class ShortcutStorage(private val holder: AppContainerHolder) {
    val shortcutDao = StoredAssignments(holder)
}

class StoredAssignments(private val holder: AppContainerHolder) {
    /**
     * The bound headset's stored assignments (display views, hot words, touch controls) as
     * shortcuts, read on the repository's IO dispatcher; rows whose experience or action is no
     * longer known are left out, and there are none while no headset is bound.
     */
    suspend fun getAll(): List<DisplayViewState> {
        val deviceId = holder.currentDeviceId.value ?: return emptyList()
        val repository = ExperienceHolder.repository.shortcutsModule().repository()
        return withContext(repository.dispatchers.io) {
            val rows = ArrayList<AssignedShortcutEntity>()
            rows.addAll(repository.displayViewDao.loadFor(deviceId))
            rows.addAll(repository.hotWordsDao.loadFor(deviceId))
            rows.addAll(repository.touchControlsDao.loadFor(deviceId))
            rows.mapNotNull { repository.toShortcut(it) }
        }
    }
}
