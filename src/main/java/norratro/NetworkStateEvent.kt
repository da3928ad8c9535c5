package norratro

/**
 * The network came back or went away ([isConnected]); sent to the UI after the Luna state was
 * updated for it (app.welnoza.observeNetwork).
 */
data class NetworkStateEvent(val isConnected: Boolean) : AgentEvent
