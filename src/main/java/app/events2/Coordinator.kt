package app.events2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import io.mimi.sdk.core.util.Log

/**
 * Holds the flow registry and the state machine of the current flow.
 */
class Coordinator (
    private val registry: Flow<RecommendationTrigger>,
    private val eventBus: CoroutineScope,
) {
    private val log by Log

    /**
     * Starts as null, so any use must handle there being no state machine yet.
     */
    private var stateMachine: StateMachine? = null
}
