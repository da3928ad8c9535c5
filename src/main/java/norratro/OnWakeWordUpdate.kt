/*
 * Agent event pairing a wake word string with a Boolean availability flag.
 */
package norratro

data class OnWakeWordUpdate(val wakeWord: String, val isAvailable: Boolean) : AgentEvent
