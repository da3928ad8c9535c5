/*
 * Builds the shortcut data flow and filters shortcut pairs by type. getShortcutsFlow chooses a
 * fixed mock list or the live flow from combineShortcutFlows, then wraps the result with stored
 * control states. combineShortcutFlows maps device changes through the repository on the IO
 * dispatcher and joins them with snapshot state and loaded settings.
 */
package app.flow8

import androidx.compose.runtime.snapshotFlow
import app.di.AppContainerHolder
import app.filters.ShortcutTypePredicate
import app.latest.DeviceTransform
import app.mapping.ListMappingFlow
import app.shortcut.ActionButtonSubCategory
import app.shortcut.ShortcutType
import app.shortcut2.ActionButtonShortcuts
import app.shortcut2.DisplayViewShortcuts
import app.shortcut2.HotWordShortcuts
import app.display.DisplayViewBase as ShortcutsDisplayView
import app.transform.MappedFlow
import app.ui.FocusRequesterFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import app.flow8.ShortcutCategoriesCombiner as ShortcutCombiner
import shortcuts2.ShortcutsRepository

class ShortcutsUseCase(private val shortcutsRepository: ShortcutsRepository) {
    fun filterByType(list: List<Pair<*, *>>, type: ShortcutType): List<Pair<*, *>> {
        val matchesType = ShortcutTypePredicate(type, 17)
        // Only the second element of each pair is tested. Order is kept, and an empty list gives
        // an empty result.
        return list.filter { matchesType(it.second) }
    }

    suspend fun getShortcutsFlow(): Flow<*> {
        // Read before the branch, so mock and live flows are wrapped with the same DAO result.
        val controlStates = AppContainerHolder.instance.getStorage().shortcutDao.getAll()
        val useMockData = AppContainerHolder.instance.getConfig().useMockData
        val shortcutsFlow = if (useMockData) {
            // Mock mode serves a fixed set of empty shortcut views.
            val mockShortcuts = listOf<ShortcutsDisplayView>(
                ActionButtonShortcuts(emptyList(), emptyList(), ActionButtonSubCategory(ShortcutType.ACTION_BUTTON)),
                DisplayViewShortcuts(emptyList(), emptyList()),
                HotWordShortcuts(emptyList())
            )
            // flowOf emits the mock list once and then completes.
            flowOf(mockShortcuts)
        } else {
            combineShortcutFlows()
        }
        return ShortcutsWithAssignmentsFlow(shortcutsFlow, controlStates, 1)
    }

    suspend fun combineShortcutFlows(): Flow<*> {
        val repository = shortcutsRepository
        val source = repository.shortcutsSource
        val deviceShortcuts = MappedFlow(AppContainerHolder.instance.getDeviceFlow(), source, 4)
            .transformLatest(DeviceTransform(3, null, 2))
        // flowOn moves the upstream device and repository mapping onto IO, while combine stays on
        // the collector's context.
        val savedShortcuts = MappedFlow(deviceShortcuts, repository, 10).flowOn(repository.dispatchers.io)
        val snapshotShortcuts = ListMappingFlow(
            merge(flowOf(emptyList()), snapshotFlow(FocusRequesterFactory(13))),
            1
        )
        // loadSettings runs once, when this method is called, and every combination reuses that
        // single value.
        val settingsFlow = flowOf(repository.loadSettings())
        // combine emits only after all three flows have emitted at least once, then again whenever
        // any one of them emits.
        return combine(savedShortcuts, snapshotShortcuts, settingsFlow, ShortcutCombiner(this, null, 1))
    }
}
