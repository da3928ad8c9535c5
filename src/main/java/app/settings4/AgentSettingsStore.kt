/*
 * Reads single settings from a Preferences DataStore, one suspend getter per setting. Each getter
 * takes the current snapshot and looks up a boolean or string key built from a fixed prefix plus
 * the caller's ids. A value is found only when the same ids were used when it was written. Nothing
 * is written or cached here.
 */
package app.settings4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The agent-settings role of [SettingsGateway] (its DataStore-backed kind) as a class of its own:
 * reads the per-device / per-agent settings that the app.settings5 writers store in [store].
 */
class AgentSettingsStore(@JvmField val store: DataStore<Preferences>) {

    /**
     * The key joins both ids with underscores: rpc "a" and platform 2 give settings_badge_a_2.
     */
    suspend fun getSettingsBadge(rpc: String, platform: Int): Boolean {
        // first() suspends until the store emits and then reads just that one snapshot, so later
        // changes are not seen by this call.
        val preferences = store.data.first()
        val value = preferences[booleanPreferencesKey("settings_badge_${rpc}_$platform")]
        // An unset badge reads as true.
        return value ?: true
    }

    suspend fun getUseCloudLanguages(rpc: String): Boolean {
        val preferences = store.data.first()
        val value = preferences[booleanPreferencesKey("settings_use_cloud_languages_$rpc")]
        // Unset reads as true, so cloud languages count as on until a false is stored.
        return value ?: true
    }

    suspend fun getWasOnboardingPlayed(provider: String): Boolean {
        val preferences = store.data.first()
        val value = preferences[booleanPreferencesKey("settings_was_onboarding_played_$provider")]
        // Unset reads as false, so onboarding counts as not played until a value is written.
        return value ?: false
    }

    /**
     * This getter and the three after it return null when the key is unset, which leaves the
     * default to the caller.
     */
    suspend fun getAutoCopyToClipboard(dataSource: String, modelId: String): Boolean? {
        val preferences = store.data.first()
        return preferences[booleanPreferencesKey("settings_auto_copy_to_clipboard_${dataSource}_$modelId")]
    }

    suspend fun getLanguageInput(dataSource: String, modelId: String): String? {
        val preferences = store.data.first()
        return preferences[stringPreferencesKey("settings_language_input_${dataSource}_$modelId")]
    }

    suspend fun getLanguageOutput(dataSource: String, modelId: String): String? {
        val preferences = store.data.first()
        return preferences[stringPreferencesKey("settings_language_output_${dataSource}_$modelId")]
    }

    suspend fun getResponseNotification(dataSource: String, modelId: String): Boolean? {
        val preferences = store.data.first()
        return preferences[booleanPreferencesKey("settings_response_notification_${dataSource}_$modelId")]
    }

    suspend fun getAgentId(provider: String): String? {
        val preferences = store.data.first()
        return preferences[stringPreferencesKey("settings_agent_id_$provider")]
    }

    suspend fun getVoiceId(provider: String): String? {
        val preferences = store.data.first()
        return preferences[stringPreferencesKey("settings_voice_id_$provider")]
    }
}
