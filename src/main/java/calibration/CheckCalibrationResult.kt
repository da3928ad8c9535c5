/*
 * Reads the stored calibration result on the repository's IO dispatcher, then moves the view model
 * either to the straight head-position step or to the generic error state.
 */
package calibration

import app.di12.AppContainer
import kotlinx.coroutines.withContext
import model.CalibrationResult

class CheckCalibrationResult(
    private val viewModel: CalibrationViewModel
) {

    suspend fun invoke() {
        val useCase = AppContainer.getDependencies().checkCalibrationUseCase.value
        val repository = useCase.repository

        val result = withContext(repository.dispatchers.io) {
            repository.readCalibrationResult()
        }

        // Every result other than Failure counts as success and restarts the flow from the
        // straight position.
        if(result != CalibrationResult.Failure) {
            viewModel.setState(HeadPositionInfo(CalibrationViewModel.Direction.STRAIGHT))
        } else {
            viewModel.setState(GenericErrorState)
        }
    }
}
