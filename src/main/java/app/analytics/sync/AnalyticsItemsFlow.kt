package app.analytics.sync

import app.analytics4.EventPayload
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The rows of one advanced-analytics table as the payloads to upload, each with its row id
 * (AdvancedAnalyticsRepository.toEntities). [kind] 0 is the profile table, 1 the event table; both
 * map the same way.
 */
internal class AnalyticsItemsFlow(
    private val upstream: Flow<List<AdvancedAnalyticsItemEntity>>,
    private val repository: AdvancedAnalyticsRepository,
    val kind: Int,
) : Flow<List<Pair<EventPayload, Long?>>> {

    override suspend fun collect(collector: FlowCollector<List<Pair<EventPayload, Long?>>>) {
        upstream.collect { rows -> collector.emit(repository.toEntities(rows)) }
    }
}
