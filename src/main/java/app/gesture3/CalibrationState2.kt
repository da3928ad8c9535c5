package app.gesture3

/**
 * Whether head-gesture calibration is switched on.
 */
enum class CalibrationState2 {
    ON,
    OFF,
}
