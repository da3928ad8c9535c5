package agents

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.settings4.AgentSettingsStore as SettingsGateway
import kotlinx.coroutines.flow.first

/**
 * Holds a feature id together with the SettingsGateway it uses.
 */
class FeatureDataStore(
    private val featureId: String,
    internal val dataStore: SettingsGateway
) {
    /** This feature's "onboarding played" flag, under the key SettingsGateway.getWasOnboardingPlayed reads. */
    val key: Preferences.Key<Boolean> get() = booleanPreferencesKey("settings_was_onboarding_played_$featureId")

    /** Boolean flags of the gateway's DataStore (LunaAudioSessionManager plays the onboarding audio once). */
    val preferences = FlagPreferences(dataStore.store)

    /** The badge lookup AgentManager reads (this store's own). */
    internal val badgeStore: FeatureDataStore get() = this

    /** Whether the badge of [type] is still shown for this feature; unset counts as shown. */
    suspend fun isBadgeActive(store: SettingsGateway, type: Int): Boolean = store.getSettingsBadge(featureId, type)

    /** Hides the badge of [type] for this feature: false under the key isBadgeActive reads (as app.settings5.BadgeWriter). */
    suspend fun dismissBadge(type: Int) {
        dataStore.store.edit { it[booleanPreferencesKey("settings_badge_${featureId}_$type")] = false }
    }

    /**
     * Applies an updated audio-app manifest to this feature's store (the audio model's clean-up
     * step): keeps the version of the manifest now in use.
     */
    suspend fun applyManifest(manifest: agent.AudioAppManifest) {
        dataStore.store.edit { it[androidx.datastore.preferences.core.stringPreferencesKey("settings_manifest_version_$featureId")] = manifest.version }
    }

    class FlagPreferences(val dataStore: DataStore<Preferences>) {
        suspend fun isFlagSet(key: Preferences.Key<Boolean>): Boolean = dataStore.data.first()[key] ?: false

        fun setFlag(values: MutablePreferences, key: Preferences.Key<Boolean>) {
            values[key] = true
        }
    }
}
