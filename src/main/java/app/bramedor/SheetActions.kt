/*
 * Runs one of nine sheet actions, chosen by variant, as a no-argument callback. SheetContent
 * builds one instance per variant and hands them to ContentSwitcher. Some actions close the sheet.
 * Others switch the brameDorViewModel's belleVikMode between CALIBRATION and CALIBRATION_INFO,
 * send an upgrade event, forward a head gesture with its button action, or start calibration work
 * on the application scope. Variants 0 and 1 share a guard that calls cancelPending on the
 * calibration view model.
 */
package app.bramedor

import app.appkit2.FeatureId
import app.appkit2.UpgradeExperience
import app.bramedor.CalibrationStateLoader as BrameDorJob
import app.di12.AppContainer
import app.headset.ButtonAction
import app.headset.HeadGestureType
import calibration.CheckCalibrationResult as CalibrationRoutine
import calibration.CalibrationViewModel
import calibration.HeadPositionInfo
import calibration.HeadPositionLoading
import calibration.CalibrationState2.Preparing as InitialState
import calibration.StopMusicRoutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetActions(val sheet: CalibrationBottomSheet, val variant: Int) :
    Function0<Unit> {
    /**
     * SheetContent wires the variants as follows: 0 close, 1 calibration info, 2 dismiss, 3
     * upgrade, 4 shake reject, 5 shake next, 6 nod accept, 7 start calibration, and 8 back, which
     * lands in else.
     */
    override fun invoke() {
         when (variant) {
             0 -> {
                 val calibrationViewModel = sheet.calibrationViewModel
                 val csState = calibrationViewModel.state.value
                 // cancelPending runs only while a head position is loading or the reported
                 // position is not STRAIGHT. For example, HeadPositionInfo with STRAIGHT leaves
                 // pending work alone.
                 if (csState is HeadPositionLoading ||
                     csState is HeadPositionInfo && csState.headPosition != CalibrationViewModel.Direction.STRAIGHT
                 ) {
                     calibrationViewModel.cancelPending()
                 }
                 // Dismiss happens whether or not the cancel ran.
                 sheet.dismiss()
             }
             1 -> {
                 val brameDorViewModel = sheet.brameDorViewModel
                 // The mode switches before the cancel check, and the sheet stays open.
                 brameDorViewModel.setState(brameDorViewModel.currentState().copy(belleVikMode = BrameDorViewModel.BelleVikMode.CALIBRATION_INFO))
                 val calibrationViewModel = sheet.calibrationViewModel
                 val csState = calibrationViewModel.state.value
                 if (csState is HeadPositionLoading ||
                     csState is HeadPositionInfo && csState.headPosition != CalibrationViewModel.Direction.STRAIGHT
                 ) {
                     calibrationViewModel.cancelPending()
                 }
             }
             2 -> {
                 sheet.dismiss()
             }

             3 -> {
                 sheet.brameDorViewModel
                 // Sends an UpgradeExperience carrying the HEAD_GESTURES id, then closes the
                 // sheet.
                 AppContainer.events.send(UpgradeExperience(FeatureId.HEAD_GESTURES.id))
                 sheet.dismiss()
             }

             4 -> {
                 // Each gesture variant passes a fixed gesture and action pair to onGestureEvent.
                 sheet.brameDorViewModel.onGestureEvent(HeadGestureType.SHAKE, ButtonAction.TELEPHONY_REJECT)
             }

             5 -> {
                 sheet.brameDorViewModel.onGestureEvent(HeadGestureType.SHAKE, ButtonAction.MEDIA_NEXT)
             }

             6 -> {
                 sheet.brameDorViewModel.onGestureEvent(HeadGestureType.NOD, ButtonAction.TELEPHONY_TAKE)
             }

             7 -> {
                 val calibrationViewModel = sheet.calibrationViewModel
                 // Step mode and state are set before either launch, so both values are in place
                 // before the launched blocks run.
                 calibrationViewModel.stepMode = CalibrationViewModel.StepMode.TWO_STEP
                 calibrationViewModel.setState(InitialState)
                 val coroutineScope = AppContainer.getDependencies().applicationScope.value
                 // The two launches are independent, and neither waits for the other.
                 coroutineScope.launch { CalibrationRoutine(calibrationViewModel).invoke() }
                 coroutineScope.launch { StopMusicRoutine().invoke() }
                 val brameDorViewModel = sheet.brameDorViewModel
                 // The CALIBRATION mode set here is what the back branch tests.
                 brameDorViewModel.setState(brameDorViewModel.currentState().copy(belleVikMode = BrameDorViewModel.BelleVikMode.CALIBRATION))
             }

             else -> {
                 sheet.calibrationViewModel
                 val brameDorViewModel = sheet.brameDorViewModel
                 // Back outside calibration starts BrameDorJob; during calibration it only
                 // returns to the info page.
                 if (brameDorViewModel.currentState().belleVikMode != BrameDorViewModel.BelleVikMode.CALIBRATION) {
                     AppContainer.getDependencies().applicationScope.value.launch { BrameDorJob(brameDorViewModel).run() }
                 } else {
                     brameDorViewModel.setState(brameDorViewModel.currentState().copy(belleVikMode = BrameDorViewModel.BelleVikMode.CALIBRATION_INFO))
                 }
             }
         }
    }
}
