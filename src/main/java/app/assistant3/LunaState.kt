package app.assistant3

/**
 * State of the cloud voice-assistant (Luna) session, held in LunaStateRepository.lunaStateFlow.
 * The states are the objects in LunaStates.kt and [Disconnected].
 */
interface LunaState {
    /**
     * The state names the audio app's Luna state step (app.audio6.LunaStateCoroutine) matches on,
     * mapped onto the states above. Idle is the tree's own name for UnknownState; CONNECTED and
     * AVAILABLE have no state of their own here and take the set-up and answering states.
     */
    companion object {
        val CONNECTED: LunaState get() = Initializing
        val CONNECTING: LunaState get() = ConnectingState
        val AVAILABLE: LunaState get() = Responding
        val IDLE: LunaState get() = Idle
        val LISTENING: LunaState get() = Listening
        val PROCESSING: LunaState get() = Processing
    }
}
