package settings

import agents.FeatureDataStore

/**
 * Only exposes the given settings repository; adds no behaviour of its own.
 */
class SettingsHolder(val settingsRepository: FeatureDataStore)
