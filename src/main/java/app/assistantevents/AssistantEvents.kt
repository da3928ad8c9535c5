package app.assistantevents

/** Command sent to the assistant session to open (invoke) the phone's assistant. */
object InvokeAssistantEvent {
    override fun toString() = "InvokeAssistantEvent"
}

/** Command sent to the assistant session to close the assistant. */
object CloseAssistantEvent {
    override fun toString() = "CloseAssistantEvent"
}
