package agent.state

import events.RefreshRequested
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The per-agent session settings that the web app sets (AgentShared.AgentSettingType MODE and
 * SPEECH_DETECTED, each a boolean for one agent id), kept as state for whoever runs the agent's
 * session. AgentManager holds it as modeRepository and as lunaEventRepository.
 */
class AgentSessionSettings {
    private val modes = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val speechDetection = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /** The mode flag of each agent id. */
    val mode: StateFlow<Map<String, Boolean>> = modes.asStateFlow()

    /** The speech-detection flag of each agent id. */
    val speechDetected: StateFlow<Map<String, Boolean>> = speechDetection.asStateFlow()

    fun setMode(agentId: String, enabled: Boolean) {
        modes.update { it + (agentId to enabled) }
    }

    fun setSpeechDetection(agentId: String, enabled: Boolean) {
        speechDetection.update { it + (agentId to enabled) }
    }
}

/**
 * The app state that the web app asks for again (AgentAction ACTIVITY_STATE): [refresh] sends
 * events.RefreshRequested on [events], as AudioAppFeature.refresh asks its screens to refresh.
 */
class AppStateSource(val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)) {
    fun refresh() {
        events.tryEmit(RefreshRequested)
    }
}
