package app.operators

import app.events2.RecommendationTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One step of a processing session's chain over a source (StartSessionContinuation). The first
 * step on a source (kinds 10, 12, 14, 17) turns each value into a trigger through [mapping],
 * dropping values that give none; the steps over an earlier step (kinds 11, 13, 15, 16, 18) pass
 * a trigger on only when it differs from the one before, so the state machine hears changes only.
 */
class OperatorFlow(
    private val upstream: Flow<*>,
    private val mapping: TriggerMapping,
    private val kind: Int,
) : Flow<RecommendationTrigger> {

    override suspend fun collect(collector: FlowCollector<RecommendationTrigger>) {
        when (kind) {
            10, 12, 14, 17 -> upstream.collect { value ->
                mapping.trigger(value)?.let { collector.emit(it) }
            }
            11, 13, 15, 16, 18 -> {
                var previous: RecommendationTrigger? = null
                upstream.collect { value ->
                    val trigger = value as RecommendationTrigger
                    if (trigger != previous) {
                        previous = trigger
                        collector.emit(trigger)
                    }
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
