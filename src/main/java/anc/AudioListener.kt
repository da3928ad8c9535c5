package anc

/**
 * Which hearing modes a device supports, and whether their gains can be set.
 */
sealed interface AudioListener

data class AncHearingMode(val isAncGainSupported: Boolean) : AudioListener

data class TransparencyHearingMode(val isTransparencyGainSupported: Boolean) : AudioListener

data class AncTransparencyHearingMode(
    val isAncGainSupported: Boolean,
    val isTransparencyGainSupported: Boolean,
) : AudioListener
