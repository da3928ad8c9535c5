package app.wiring2

import agent.state.AgentManager

/**
 * Provides access to agent manager.
 */
class AgentManagerHolder(
    val agentManager: AgentManager
)
