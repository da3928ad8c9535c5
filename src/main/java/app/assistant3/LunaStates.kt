package app.assistant3

/** The session is being opened. */
object ConnectingState : LunaState {
    override fun toString() = "Connecting"
}

/** The assistant listens to the user. */
object ListeningState : AssistantEvent {
    override fun toString() = "Listening"
}

/** The assistant works on an answer. */
object ThinkingState : AssistantEvent {
    override fun toString() = "Thinking"
}

/** The answer of the current turn is complete. */
object CompletedState : AssistantEvent {
    override fun toString() = "Completed"
}

/** The cloud reported a processing state this app does not know. */
object UnknownState : AssistantEvent {
    override fun toString() = "Unknown"
}

/** The session is being set up before it connects. */
object Initializing : LunaState {
    override fun toString() = "Initializing"
}

/** The assistant processes a request (for example runs a cloud function). */
object Processing : AssistantEvent {
    override fun toString() = "Processing"
}

/** The assistant speaks its answer. */
object Responding : AssistantEvent {
    override fun toString() = "Responding"
}

/** The session reported an error state. */
object Error : LunaState {
    override fun toString() = "Error"
}

/** Names the callers use for the states above. */
typealias Listening = ListeningState
typealias Thinking = ThinkingState
typealias Finished = CompletedState
typealias Idle = UnknownState

/** States in which the assistant is busy with an answer (VoiceStateFilter drops audio then). */
typealias ProgressCallback = ThinkingState
typealias CommandSource = Processing
typealias Ab1568RelayFotaControl = Responding
