/*
 * Agent event carrying one agent id string, compared by value as a data class.
 */
package norratro

data class OnActiveAgentUpdate(val agentId: String) : AgentEvent
