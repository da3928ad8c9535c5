/*
 * Switches calibration off by writing the OFF state, with a null second argument, to the
 * calibration repository.
 */
package calibration

import app.di12.AppContainer
import app.gesture3.CalibrationSwitch as CalibrationState

class TurnOffCalibrationMode() {
    suspend fun invoke() {
        val useCase = AppContainer.getDependencies().clearCalibrationUseCase.value
        val state = CalibrationState.OFF
        useCase.calibrationRepository.updateCalibration(state, null)
    }
}
