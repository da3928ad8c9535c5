package app.repository

import app.jalvivel.FeatureSettings
import app.settings.data.SettingsRepository
import app.settings.data.SettingsStore

/**
 * Builds the settings repository of a feature (FeatureSettings.settingsRepository, case 29 of
 * the merged factory, the only case the code uses) over the feature's settings DataStore.
 */
class RepositoryFactory(private val settings: FeatureSettings, private val kind: Int) : () -> SettingsRepository {
    override fun invoke(): SettingsRepository =
        SettingsRepository(SettingsStore(settings.preferences.dataStore))
}
