package app.flow4

import calibration.CalibrationRepository

/**
 * No body; only keeps the calibration repository as a public property.
 */
class SaveCalibrationUseCase(val calibrationRepository: CalibrationRepository)
