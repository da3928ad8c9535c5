package agent.state

/**
 * The agent screen's telemetry that AgentManager holds: WebViewEventHandler reports the web view's
 * settings-button press to it.
 */
interface AgentTelemetry {
    fun onSettingsButtonPressed()
}
