package settings

import agents.FeatureDataStore

/**
 * Exposes the given settings repository, and its badge dismissal.
 */
class SettingsHolder internal constructor(internal val settingsRepository: FeatureDataStore) {
    /** Hides the feature's badge of [type] (WebViewEventHandler, once the settings button was used). */
    suspend fun dismissBadge(type: Int) = settingsRepository.dismissBadge(type)
}
