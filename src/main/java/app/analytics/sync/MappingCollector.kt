/*
 * Adapts a collector of stored entity lists by converting each emitted list with the repository's
 * toEntities and passing the resulting pairs downstream.
 */
package app.analytics.sync

import kotlinx.coroutines.flow.FlowCollector as k
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity

internal class MappingCollector(
	private val downstream: k<Any>,
	private val mapper: AdvancedAnalyticsRepository,
) : k<List<AdvancedAnalyticsItemEntity>> {
	override suspend fun emit(value: List<AdvancedAnalyticsItemEntity>) {
		downstream.emit(mapper.toEntities(value))
	}
}
