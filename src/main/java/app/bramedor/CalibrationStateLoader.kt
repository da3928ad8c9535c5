/*
 * Reloads calibration status into the given ViewModel's state. It sets NOT_CALIBRATED when the
 * account is not calibrated and SHAKE when it is, unlike the ViewModel's init, which uses EMPTY.
 */
package app.bramedor

import calibration.ComponentHolder

class CalibrationStateLoader(
    private val viewModel: BrameDorViewModel,
) {
    suspend fun run() {
        viewModel.currentState().let { prevState ->
            val isCalibrated = ComponentHolder.stateSource.loadAccountState()
            viewModel.setState(
                prevState.copy(
                    belleVikMode =
                        if (!isCalibrated) {
                            BrameDorViewModel.BelleVikMode.NOT_CALIBRATED
                        } else {
                            BrameDorViewModel.BelleVikMode.SHAKE
                        },
                ),
            )
        }
    }
}
