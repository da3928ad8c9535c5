package app.flow4

import calibration.CalibrationRepository

/**
 * No body; only keeps the calibration repository as a private property.
 */
class SaveCalibrationUseCase(private val calibrationRepository: CalibrationRepository)
