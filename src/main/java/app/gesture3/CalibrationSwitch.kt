package app.gesture3

/**
 * The calibration switch the calibration screens send to the repository.
 */
enum class CalibrationSwitch {
    ON,
    OFF,
}
