package app.mapping

import app.events2.ActiveGroupChanged
import app.events2.RecommendationTrigger
import app.operators.TriggerMapping
import kotlinx.coroutines.flow.Flow

/**
 * The preset store's state of [source] as the recommendation trigger [ActiveGroupChanged] (the
 * presets follow the active listening group); no trigger while the store holds nothing. Kind 22
 * feeds the session's preset chain, kind 21 its current-preset chain; both map alike.
 */
class FlowMapping(val source: Flow<*>, val kind: Int) : TriggerMapping {
    override fun trigger(value: Any?): RecommendationTrigger? = value?.let { ActiveGroupChanged(it) }
}
