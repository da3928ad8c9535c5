/*
 * Agent event wrapping an untyped list of agents whose entries may be null.
 */
package norratro

data class OnAvailableAgentsUpdate(val agents: List<Any?>) : AgentEvent
