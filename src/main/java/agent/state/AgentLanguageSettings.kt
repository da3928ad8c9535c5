package agent.state

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings4.AgentSettingsStore
import rentanex.model.IoDirection

/**
 * Stores the languages the RentaNex web view sets for this feature's agents, under the keys that
 * app.settings5's Input/OutputLanguageWriter write and AgentSettingsStore.getLanguageInput/Output
 * read ("settings_language_input|output_<feature>_<agent>").
 */
class AgentLanguageSettings(private val featureId: String, private val store: AgentSettingsStore) {

    /** The input language of the feature's active agent (the one stored under settings_agent_id_<feature>); none while no agent is set. */
    suspend fun updateLanguage(language: String) {
        val agentId = store.getAgentId(featureId) ?: return
        updateAgentLanguage(agentId, language, IoDirection.INPUT)
    }

    suspend fun updateAgentLanguage(agentId: String, language: String, direction: IoDirection) {
        val kind = if (direction == IoDirection.INPUT) "input" else "output"
        store.store.edit { it[stringPreferencesKey("settings_language_${kind}_${featureId}_$agentId")] = language }
    }
}
