/*
 * Agent event carrying one message string, with value equality from data class.
 */
package norratro

data class OnSendChatMessage(val message: String) : AgentEvent
