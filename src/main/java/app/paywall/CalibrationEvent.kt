package app.paywall

/** What the calibration sheet ([CalibrationSheetFragment]) posts to its host. */
sealed interface CalibrationEvent {

    /** The user tapped start: the calibration runs in the personal-sound screen. */
    data object Start : CalibrationEvent
}
