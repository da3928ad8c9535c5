package app.flow4

import calibration.CalibrationRepository

/**
 * No body; only keeps the calibration repository (TurnOffCalibrationMode switches calibration off through it).
 */
class ClearCalibrationUseCase(val calibrationRepository: CalibrationRepository)
