package calibration

import app.gesture3.CalibrationSettings2
import app.gesture3.CalibrationSwitch
import app.gesture3.GestureState
import kotlinx.coroutines.flow.Flow

/**
 * The app's gesture-calibration data: the device's calibration state as a flow, and switching
 * calibration mode on or off with the calibration settings to use.
 */
interface CalibrationRepository {
    fun loadGestureCalibration(): Flow<GestureState>

    suspend fun updateCalibration(state: CalibrationSwitch, settings: CalibrationSettings2?)
}
