/*
 * Builds one flow of display view states for a device by joining three stored shortcut sources
 * with the in-memory connections. Each DAO flow is combined with the connections flow and mapped
 * by its own transform, and the three mapped flows are then merged by ShortcutCombiner. A new
 * emission from any DAO or from connections re-runs the affected mapping and the final merge.
 */
package shortcuts2

import app.dispatchers.DefaultCoroutineDispatchers
import app.display.DisplayViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Assembles the display view, hot words and touch control shortcut flows of the given [deviceId].
 */
internal class ObserveShortcuts(
    private val repository: ShortcutsRepository,
    private val deviceId: String,
) {
    operator fun invoke(): Flow<List<DisplayViewState>> {
        // combine emits only after both flows have emitted at least once, so this source stays
        // silent until connections holds a value.
        val fromDisplayView =
            repository.displayViewDao.observeUnpositionedDisplayViewActions(deviceId = deviceId)
                .combine(
                    flow = repository.inMemoryShortcutsDataSource.connections,
                    transform = MapDisplayViewEntities(repository)
                )

        val fromHotWords =
            repository.hotWordsDao.observeHotWordsCommands(deviceId = deviceId)
                .combine(
                    flow = repository.inMemoryShortcutsDataSource.connections,
                    transform = MapHotWordsEntities(repository)
                )

        val fromTouchControls =
            repository.touchControlsDao.observeTriggeredTouchControls(deviceId = deviceId)
                .combine(
                    flow = repository.inMemoryShortcutsDataSource.connections,
                    transform = TouchControlLoader(repository)
                )

        // flowOn moves the upstream DAO reads, mappings and merging onto the repository's
        // dispatcher; the collector keeps its own context.
        return combine(
                    fromDisplayView,
                    fromHotWords,
                    fromTouchControls,
                    ShortcutCombiner(repository)
                )
            .flowOn((repository.dispatchers as DefaultCoroutineDispatchers).dispatcher)
    }
}
