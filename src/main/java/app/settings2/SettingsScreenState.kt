package app.settings2

/**
 * UI state of the device settings list: the shortcut volume switch, the preferred voice
 * assistant, the experimental-features and settings-sound switches and the call side-tone
 * (enabled, gain, supported). [preferredAssistant] and [ralvaViaFeatureStatus] stay null until
 * the device reports them.
 */
data class ScreenState(
    val isShortcutEnabled: Boolean,
    val loading: Boolean,
    val preferredAssistant: String?,
    val isExperimentalChecked: Boolean,
    val experimentalCheckboxEnabled: Boolean,
    val settingsSoundEnabled: Boolean,
    val isSideTonesEnabled: Boolean,
    val sideTonesGain: Float,
    val isSideTonesSupported: Boolean,
    val ralvaViaFeatureStatus: Any?,
)
