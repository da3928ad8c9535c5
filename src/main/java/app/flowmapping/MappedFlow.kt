package app.flowmapping

import app.display.DisplayViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The map step of ShortcutQueryUseCase (kind 18) over ObserveShortcuts' flow: each value is the
 * combined shortcut list (ShortcutCombiner.combine), handed on as a list of shortcuts.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<List<DisplayViewState>> {
    override suspend fun collect(collector: FlowCollector<List<DisplayViewState>>) {
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            collector.emit(value as List<DisplayViewState>)
        }
    }
}
