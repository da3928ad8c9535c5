package app.flow8

import app.di.AppContainerHolder
import app.display.DisplayViewState
import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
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
     * shortcuts, again whenever they are saved, read on the repository's IO dispatcher; rows whose
     * experience or action is no longer known are left out, and there are none while no headset is bound.
     */
    fun getAll(): Flow<List<DisplayViewState>> {
        val deviceId = holder.currentDeviceId.value ?: return flowOf(emptyList())
        val repository = ExperienceHolder.repository.shortcutsModule().repository()
        return combine(
            repository.displayViewDao.observeUnpositionedDisplayViewActions(deviceId),
            repository.hotWordsDao.observeHotWordsCommands(deviceId),
            repository.touchControlsDao.observeTriggeredTouchControls(deviceId),
        ) { displayViews, hotWords, touchControls ->
            (displayViews + hotWords + touchControls).mapNotNull { repository.toShortcut(it as AssignedShortcutEntity) }
        }.flowOn(repository.dispatchers.io)
    }
}
