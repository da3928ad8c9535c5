package norratro

import app.welnoza.events.SettingsEvent

/** Events about the voice agents sent from the agent layer to the app. */
interface AgentEvent {
    companion object {
        /** The event without data: "something about the agents changed". */
        @JvmField
        val INSTANCE: AgentEvent = AgentStateChanged
    }
}

private object AgentStateChanged : AgentEvent {
    override fun toString() = "AgentEvent"
}

/** Clears the agent's failure state and restarts its session. */
object AgentResetEvent : SettingsEvent

/** Opens the agent settings. */
object SettingsOpenEvent : SettingsEvent

/** Shares [shareText] through the system share sheet. */
data class ShareTextEvent(val shareText: String) : SettingsEvent {
    val text: String get() = shareText
}
