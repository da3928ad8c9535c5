package app.dashboard

import app.experience.storage.FeatureToggleStore
import app.rentenia.session.DeviceRepository

/**
 * The two switches that the dashboard's enable-voice-control answer turns on
 * (SettingsUpdateCoroutine): the feature toggle of voice control ([secondary]) and voice control on
 * the device ([primary]).
 */
class VoiceControlSwitches internal constructor(
    @JvmField val primary: DeviceRepository,
    @JvmField internal val secondary: FeatureToggleStore,
)
