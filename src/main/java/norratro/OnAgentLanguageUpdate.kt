/*
 * Agent event carrying one language string, with value equality and copy.
 */
package norratro

data class OnAgentLanguageUpdate(val language: String) : AgentEvent
