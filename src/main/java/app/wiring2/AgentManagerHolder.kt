package app.wiring2

import agent.state.AgentManager
import app.coroutines.md.Luna

/**
 * Provides access to agent manager.
 */
class AgentManagerHolder(
    val agentManager: AgentManager
) {
    /** The Luna session that the agent manager drives. */
    val sessionManager: Luna
        get() = agentManager.luna
}
