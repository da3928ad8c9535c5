package app.analytics2

import app.analytics4.EventPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored analytics payloads that still wait for upload by [tracker]: a table change that
 * leaves no row behind (after the rows were uploaded and deleted) is not passed on.
 */
class PendingAnalyticsFlow(
    private val upstream: Flow<List<Pair<EventPayload, Long?>>>,
    val tracker: AnalyticsTracker,
    val kind: Int,
) : Flow<List<Pair<EventPayload, Long?>>> {

    override suspend fun collect(collector: FlowCollector<List<Pair<EventPayload, Long?>>>) {
        upstream.collect { items ->
            if (items.isNotEmpty()) collector.emit(items)
        }
    }
}
