/*
 * Runs one calibration step on the view model, then restarts gesture-calibration collection for
 * that step. An exception thrown while doing so is logged and turns the state into ErrorState.
 */
package calibration

import app.di12.AppContainer
import kotlinx.coroutines.launch
import logging.Logger

class RunCalibrationStep(
    private val viewModel: CalibrationViewModel,
    private val step: HeadPositionInfo
) {

    suspend fun invoke() {
        try {
            viewModel.runStep(step)
            // The earlier collection job is cancelled before a new one is launched, so updates
            // from a previous step stop being forwarded.
            viewModel.job?.cancel()
            val coroutineScope = AppContainer.getDependencies().applicationScope.value

            coroutineScope.launch {
                StartCalibrationFlow(viewModel, step).invoke()
            }
        } catch (e: Exception) {
            Logger.instance.error("Calibration step ${step.headPosition.name} has failed with error${e.message}")
            viewModel.setState(ErrorState)
        }
    }
}
