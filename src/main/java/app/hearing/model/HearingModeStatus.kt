package app.hearing.model

/**
 * Whether the hearing-modes experience is enabled for the connected device.
 */
enum class HearingModeStatus {
    ENABLED,
    DISABLED,
}
