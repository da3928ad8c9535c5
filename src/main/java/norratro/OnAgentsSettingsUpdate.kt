/*
 * Agent event wrapping a list typed Any?, so entries may be null.
 */
package norratro

data class OnAgentsSettingsUpdate(val agents: List<Any?>) : AgentEvent
