package app.flows

import app.events2.RecommendationTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The last step of a processing session's current-preset chain (kind 7): the code shows no body for
 * it, so its triggers are passed on unchanged, as flows.TransformedFlow does.
 */
class TransformedFlow(
    private val upstream: Flow<RecommendationTrigger>,
    val kind: Int,
) : Flow<RecommendationTrigger> {
    override suspend fun collect(collector: FlowCollector<RecommendationTrigger>) {
        upstream.collect { collector.emit(it) }
    }
}
