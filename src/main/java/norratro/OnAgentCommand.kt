package norratro

/** A command for the agent manager, sent by the agent UI (passed on as is). */
data class OnAgentCommand(val command: String) : AgentEvent
