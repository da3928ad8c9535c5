package app.hearing.model

/**
 * The hearing mode chosen in the hearing-mode dialog.
 */
data class HearingModeResult(val mode: SuperhearingMode)
