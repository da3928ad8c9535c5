package model

/**
 * The stored gesture-calibration outcome that calibration/CheckCalibrationResult reads from its
 * repository: [Failure] sends the sheet to the error state, anything else restarts calibration.
 */
enum class CalibrationResult { Success, Failure }
