package app.assistant3

/**
 * State of the cloud voice-assistant (Luna) session, held in LunaStateRepository.lunaStateFlow.
 * The states are the objects in LunaStates.kt and [Disconnected].
 */
interface LunaState
