/*
 * Agent event wrapping a list of messages typed Any?, nulls allowed.
 */
package norratro

data class OnChatHistoryUpdate(val messages: List<Any?>) : AgentEvent
