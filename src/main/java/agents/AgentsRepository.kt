package agents

import agent.AgentInfo
import agent.AgentNotification
import app.flow6.MapHolder
import logging.Logger
import app.settings5.AgentIdWriter
import app.settings5.AutoCopyWriter
import app.settings5.InputLanguageWriter
import app.settings5.OutputLanguageWriter
import app.settings5.ResponseNotificationWriter
import app.settings4.AgentSettingsStore as SettingsGateway
import storage.transaction

/**
 * Repository to handle agent-specific interactions, includes storing and updating agents information.
 *
 * Agent information is kept in the agents info data source, agent settings are also saved in the datastore.
 *
 * @property featureId The feature ID associated with the agent.
 * @property dataStore The datastore holding the agent settings.
 * @property agentsInfoDataSource The data source providing AgentInfo by ID.
 */
class AgentsRepository(
    private val featureId: String,
    private val dataStore: SettingsGateway,
    val agentsInfoDataSource: MapHolder,
) {

    /**
     * Retrieves the agent information associated with the given agentId, or null if not available.
     *
     * @param agentId The ID of the agent to retrieve information for.
     * @return The AgentInfo associated with the provided agentId, or null if not found.
     */
    fun getAgentInfo(agentId: String): AgentInfo? {
        // A missing id yields null rather than an exception.
        return agentsInfoDataSource.map[agentId] as AgentInfo?
    }

    /**
     * Returns the current agent's ID.
     *
     * @return The Agent ID.
     */
    suspend fun getStoredAgentId(): String? {
        // Reads per feature, so each featureId keeps its own stored agent id.
        return dataStore.getAgentId(featureId)
    }


    /**
     * Returns information for the current agent.
     *
     * @return The current Agent Information, null if not found.
     */
    suspend fun getCurrentAgentInfo(): AgentInfo? {
        // Null when no id is stored or when the stored id has no entry in the info map.
        return getStoredAgentId()
            ?.let { getAgentInfo(it) }
    }

    /**
     * Stores or updates the given agent info, keyed by its id.
     *
     * @param agentInfo The agent information to be saved.
     */
    fun saveAgentInfo(agentInfo: AgentInfo) {
        // Writing an existing id replaces the previous entry, so each setter stores a full updated
        // copy.
        agentsInfoDataSource.map.put(agentInfo.id, agentInfo)
    }

    /**
     * Sets auto-copy to clipboard setting for the specified agent.
     */
    suspend fun setAutoCopyToClipboard(agentId: String, autoCopyToClipboard: Boolean) {
        // An unknown agent is logged and skipped, and neither the in-memory info nor the datastore
        // is written.
        val agentInfo = getAgentInfo(agentId)
        if (agentInfo == null) {
            Logger.error("AAK | AgentsRepository | setAutoCopyToClipboard: Agent info not found for agentId: $agentId")
            return
        }

        val currentSettings = agentInfo.settings
        val currentAutoCopyNotification = currentSettings.autoCopy

        // Only the enabled flag changes, and the existing sound is carried over.
        val updatedAutoCopyNotification = AgentNotification(
            enabled = autoCopyToClipboard,
            sound = currentAutoCopyNotification.sound
        )

        val updatedSettings = currentSettings.copy(
            autoCopy = updatedAutoCopyNotification
        )

        val updatedAgent = agentInfo.copy(settings = updatedSettings)
        // The in-memory copy is updated before the datastore transaction. If the transaction
        // throws, memory already holds the new value.
        saveAgentInfo(updatedAgent)
        dataStore.store.transaction(
            AutoCopyWriter(dataStore, featureId, agentId, autoCopyToClipboard, null)
        )
    }

    /**
     * Sets the input language for the specified agent and updates its input language settings.
     */
    suspend fun setLanguageInput(agentId: String, languageInput: String) {
        val agentInfo = getAgentInfo(agentId)
        if (agentInfo == null) {
            Logger.error("AAK | AgentsRepository | setLanguageInput: Agent info not found for agentId: $agentId")
            return
        }

        val currentSettings = agentInfo.settings
        val currentInputLanguageSettings = currentSettings.inputLanguageSettings
        // copy keeps every other input language field, and only languageCode is replaced.
        val updatedInputLanguageSettings = currentInputLanguageSettings.copy(
            languageCode = languageInput
        )

        val updatedSettings = currentSettings.copy(
            inputLanguageSettings = updatedInputLanguageSettings
        )

        val updatedAgent = agentInfo.copy(settings = updatedSettings)
        // Same order as the other setters: memory first, then the datastore.
        saveAgentInfo(updatedAgent)
        dataStore.store.transaction(
            InputLanguageWriter(dataStore, featureId, agentId, languageInput, null)
        )
    }

    /**
     * Sets the output language for the specified agent and updates its output language settings.
     */
    suspend fun setOutputLanguage(agentId: String, language: String) {
        val agentInfo = getAgentInfo(agentId)
        if (agentInfo == null) {
            Logger.error("AAK | AgentsRepository | setOutputLanguage: Agent info not found for agentId: $agentId")
            return
        }

        val currentSettings = agentInfo.settings
        val currentOutputLanguageSettings = currentSettings.outputLanguageSettings
        // copy keeps every other output language field, and only languageCode is replaced.
        val updatedOutputLanguageSettings = currentOutputLanguageSettings.copy(
            languageCode = language
        )

        val updatedSettings = currentSettings.copy(
            outputLanguageSettings = updatedOutputLanguageSettings
        )

        val updatedAgent = agentInfo.copy(settings = updatedSettings)
        saveAgentInfo(updatedAgent)
        dataStore.store.transaction(
            OutputLanguageWriter(dataStore, featureId, agentId, language, null)
        )
    }

    /**
     * Sets the response notification for the specified agent and updates its response notification settings.
     */
    suspend fun setResponseNotification(agentId: String, enabled: Boolean) {
        val agentInfo = getAgentInfo(agentId)
        if (agentInfo == null) {
            Logger.error("AAK | AgentsRepository | setResponseNotification: Agent info not found for agentId: $agentId")
            return
        }

        val currentSettings = agentInfo.settings
        val currentResponseNotification = currentSettings.responseNotification
        // Only the enabled flag changes, and the existing sound is carried over.
        val updatedResponseNotification = AgentNotification(
            enabled = enabled,
            sound = currentResponseNotification.sound
        )

        val updatedSettings = currentSettings.copy(
            responseNotification = updatedResponseNotification
        )

        val updatedAgent = agentInfo.copy(settings = updatedSettings)
        saveAgentInfo(updatedAgent)
        // The datastore write happens after the in-memory update, as in the other setters.
        dataStore.store.transaction(
            ResponseNotificationWriter(dataStore, featureId, agentId, enabled, null)
        )
    }

    /**
     * Writes the given agentId to the datastore for this feature.
     */
    suspend fun resetAgent(agentId: String) {
        // Unlike the setters, this writes only the datastore and never checks agentId against the
        // info map.
        dataStore.store.transaction(
            AgentIdWriter(dataStore, featureId, agentId, null)
        )
    }
}
