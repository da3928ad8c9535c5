/*
 * Exposes the repository's gesture calibration stream, with consecutive repeated values dropped,
 * wrapped in a FlowMapper.
 */
package app.flow4

import app.battery2.FlowMapper
import calibration.CalibrationRepository
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds no state beyond the repository, and each call builds a new wrapper around a fresh
 * repository flow.
 */
class GetGestureCalibrationUseCase(private val calibrationRepository: CalibrationRepository) {
    // Wraps the de-duplicated calibration flow in FlowMapper (variant 11)
    suspend fun loadGestureCalibration(): FlowMapper =
        FlowMapper(calibrationRepository.loadGestureCalibration().distinctUntilChanged(), 11)
}
