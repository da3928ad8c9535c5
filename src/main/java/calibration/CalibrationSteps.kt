package calibration

import app.core4.ServiceLocator
import app.gesture3.CalibrationSettings2
import app.gesture3.CalibrationState2 as CalibrationMode

/** The state shown when a calibration step fails: the head movement was not detected. */
val ErrorState: CalibrationState2 get() = CalibrationState2.Error.FailedState

/**
 * Switches the headset's calibration on for [step]'s head position, as
 * CalibrationViewModel.access$runStep does: DOWN with settings (1, 1), STRAIGHT with (0, 0).
 */
suspend fun CalibrationViewModel.runStep(step: HeadPositionInfo) {
    val settings = when (step.headPosition) {
        CalibrationViewModel.Direction.DOWN -> CalibrationSettings2(1, 1)
        CalibrationViewModel.Direction.STRAIGHT -> CalibrationSettings2(0, 0)
    }
    ServiceLocator().remoteStateStore().setCalibration(CalibrationMode.ON, settings)
}
