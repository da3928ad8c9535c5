package app.agent

import app.coroutines.md.Luna
import app.events8.EventPublisher

/**
 * Bundles the Luna instance and event publisher so both travel as one object.
 */
class AgentDeps(
    val luna: Luna,
    val dispatchUIAgentManagerEventUseCase: EventPublisher
) {
    /** The Luna, as the holder of its component (the service container with its state repository). */
    val lunaComponentHolder: Luna get() = luna

    /** The UI event stream: the event publisher. */
    val eventBus: EventPublisher get() = dispatchUIAgentManagerEventUseCase
}
