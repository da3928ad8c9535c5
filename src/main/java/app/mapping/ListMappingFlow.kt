package app.mapping

import app.coroutines.md.SwitchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A list map over [upstream]; [kind] 1 (the one ShortcutsUseCase creates) turns each list of
 * hot-word phrases into the hot words of the shortcuts (HotWordsData: each phrase once, numbered
 * from 0), as SwitchingCollector mode 23 does for FilteredFlow.
 */
class ListMappingFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SwitchingCollector(collector, 23))
    }
}
