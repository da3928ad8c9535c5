package settings

import agents.FeatureDataStore

/**
 * Only exposes the given settings repository; adds no behaviour of its own.
 */
class SettingsHolder internal constructor(internal val settingsRepository: FeatureDataStore)
