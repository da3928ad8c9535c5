package settings

/** Which headphone items the settings sheet offers for the connected headset. */
data class HeadphoneFeatures(
    val canRename: Boolean = false,
    val hasVoiceControl: Boolean = false,
    val hasLanguageSelection: Boolean = false,
    val hasPrimaryToggle: Boolean = false,
    val hasSecondaryToggle: Boolean = false,
    val hasTertiaryToggle: Boolean = false,
    val canFactoryReset: Boolean = false,
    val hasHeadphoneAction: Boolean = false,
)

/** Which support links the settings sheet lists (those the configuration provides). */
data class SupportLinks(
    val hasUserManual: Boolean = false,
    val hasTermsAndConditions: Boolean = false,
    val hasQualityInfo: Boolean = false,
    val hasSupportLink: Boolean = false,
)

/**
 * State of the settings sheet. The defaults describe no connected headset: only the app and
 * support sections show.
 */
data class SettingsUiState(
    val isLoading: Boolean = false,
    val appVersion: String = "",
    val deviceVersion: String = "",
    val showContactDialog: Boolean = false,
    val headphonesConnected: Boolean = false,
    val headphoneFeatures: HeadphoneFeatures = HeadphoneFeatures(),
    val voiceControlEnabled: Boolean = false,
    val primaryToggleEnabled: Boolean = false,
    val secondaryToggleEnabled: Boolean = false,
    val tertiaryToggleEnabled: Boolean = false,
    val qualityProgramEnabled: Boolean = false,
    val showAppAction: Boolean = false,
    val showAppToggle: Boolean = false,
    val appToggleEnabled: Boolean = false,
    val supportLinks: SupportLinks = SupportLinks(),
)
