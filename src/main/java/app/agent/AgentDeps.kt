package app.agent

import app.coroutines.md.Luna
import app.events8.EventPublisher

/**
 * Bundles the Luna instance and event publisher so both travel as one object.
 */
class AgentDeps(
    val luna: Luna,
    val dispatchUIAgentManagerEventUseCase: EventPublisher
)
