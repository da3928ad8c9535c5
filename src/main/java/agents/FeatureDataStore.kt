package agents

import app.settings4.AgentSettingsStore as SettingsGateway

/**
 * Holds a feature id together with the SettingsGateway it uses.
 */
internal class FeatureDataStore(
    private val featureId: String,
    private val dataStore: SettingsGateway
)
