/*
 * Subscribes to the gesture calibration flow and forwards each emitted calibration to the view
 * model for the given step.
 */
package calibration

import app.di12.AppContainer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StartCalibrationFlow(
    private val viewModel: CalibrationViewModel,
    private val step: HeadPositionInfo
) {

    suspend fun invoke() {
        val calibrationUseCase = AppContainer.getDependencies().gestureCalibrationUseCase.value
        val flow = calibrationUseCase.loadGestureCalibration()
        // The view model serves as the scope, and the returned job is stored so that
        // RunCalibrationStep can cancel it later.
        viewModel.job = flow.onEach { calibration ->
            viewModel.onCalibrationUpdate(step, calibration)
        }.launchIn(viewModel)
    }
}
