package app.hearing.model

/**
 * The entries of a device's selectable hearing-mode list, built from its hearing-mode type.
 */
sealed interface HearingModeItem

/** Noise control off, offered by devices whose transparency can be switched off. */
data object HearingModeOff : HearingModeItem

/** ANC that can be switched off again: the device supports ANC at all. */
data object HearingModeAncOff : HearingModeItem

/** ANC with an adjustable level. */
data object HearingModeAnc : HearingModeItem

/** Transparency (ambient sound). */
data object HearingModeTransparency : HearingModeItem
