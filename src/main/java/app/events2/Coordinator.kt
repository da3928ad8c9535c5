package app.events2

import app.flow2.FlowRegistry
import com.google.android.gms.internal.measurement.d1_2
import io.mimi.sdk.core.util.Log

/**
 * Holds the flow registry and the state machine of the current flow.
 */
class Coordinator (
    private val registry: FlowRegistry,
    private val eventBus: d1_2,
) {
    private val log by Log

    /**
     * Starts as null, so any use must handle there being no state machine yet.
     */
    private var stateMachine: StateMachine? = null
}
