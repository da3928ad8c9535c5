/*
 * Builds the Compose content of the calibration bottom sheet. Variant 0 wraps a variant-1 instance
 * in AppTheme. Variant 1 reads state from the sheet's brameDorViewModel, calibrationViewModel and
 * assignCommandViewModel, locks or releases sheet dragging by page, and builds every callback
 * before passing everything positionally to sheet.ContentSwitcher. Each callback is cached in the
 * composer's remembered slots and rebuilt only when the instance it targets changes, so
 * recompositions reuse the same callback objects. Remembered slots are read in order of position,
 * so the order of these blocks must stay the same on every composition.
 */
package app.bramedor

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.dispatch.ActionCallback
import app.dispatch.DispatchingLambda
import app.dispatch.LambdaDispatcher
import app.settings.ui2.AssignCommandState
import app.settings.ui2.AssignCommandViewModel
import app.sheet.rememberSheetContentState
import app.theme.AppTheme
import calibration.CalibrationViewModel
import calibration.CheckCalibrationResult
import com.google.android.gms.internal.play_billing.C_2
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetContent(val sheet: CalibrationBottomSheet, val composeView: ComposeView, val variant: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * shouldExecute decides between running the body and skipping. (changed and 3) != 2 reports
     * whether parameters may have changed. For example, changed = 2 gives false, which allows a
     * skip, while changed = 0 gives true.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The themed body is a fresh variant-1 instance over the same sheet and
                    // composeView.
                    AppTheme(m0.c_2.e(-378366198, SheetContent(sheet, composeView, 1), composer), composer, 6)
                } else {
                    // When skipped, the previous output is kept and nothing below runs.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // contentState supplies both the interaction source read below and the scroll
                    // position used for the page check.
                    val contentState = rememberSheetContentState(composer)
                    val dragging = C_2.p(contentState.interactionSource, composer).value as Boolean
                    // Lock the sheet while the content is away from its first page, release it on the first page.
                    if (!dragging) {
                        val page = contentState.scrollPosition.currentPage
                        // The dragDisabled guard writes the lock only once when leaving page 0. On
                        // page 0 it is written again on each non-dragging pass. For example, page
                        // 2 locks, page 3 then does nothing, and page 0 releases. The cast
                        // requires sheet.dialog to be a BottomSheetDialog, otherwise it throws
                        // ClassCastException.
                        if (page != 0 && !sheet.dragDisabled) {
                            (sheet.dialog as BottomSheetDialog).behavior.K = false
                            sheet.dragDisabled = true
                        } else if (page == 0) {
                            (sheet.dialog as BottomSheetDialog).behavior.K = true
                            sheet.dragDisabled = false
                        }
                    }
                    // Every state-derived argument to ContentSwitcher comes from this single
                    // snapshot.
                    val state = sheet.brameDorViewModel.currentState()
                    sheet.BindComposeView(composeView, composer, 8)
                    val belleVikMode = state.belleVikMode
                    val pressedViewModel = sheet.brameDorViewModel
                    val pressedChanged = composer.changedInstance(pressedViewModel)
                    // The slot is rebuilt when changedInstance sees a different view model or on
                    // first composition, when the slot is Composer.Empty. The callback targets the
                    // named method on that view model.
                    var calibrationPressed = composer.rememberedValue()
                    if (pressedChanged || calibrationPressed == Composer.Empty) {
                        calibrationPressed = ActionCallback(0, pressedViewModel, BrameDorViewModel::class.java, "calibrationPressed", "calibrationPressed()V", 0, 4)
                        composer.updateRememberedValue(calibrationPressed)
                    }
                    // The cast requires the calibration state to be a CheckCalibrationResult at
                    // this point, otherwise it throws ClassCastException.
                    val calibrationResult = sheet.calibrationViewModel.state.value as CheckCalibrationResult
                    val assignCommandState = sheet.assignCommandViewModel.currentState()
                    val doneViewModel = sheet.brameDorViewModel
                    val doneChanged = composer.changedInstance(doneViewModel)
                    var onCalibrationDone = composer.rememberedValue()
                    if (doneChanged || onCalibrationDone == Composer.Empty) {
                        onCalibrationDone = ActionCallback(0, doneViewModel, BrameDorViewModel::class.java, "onCalibrationDone", "onCalibrationDone()V", 0, 6)
                        composer.updateRememberedValue(onCalibrationDone)
                    }
                    val calibrationViewModel = sheet.calibrationViewModel
                    val mainButtonChanged = composer.changedInstance(calibrationViewModel)
                    var onMainButtonClicked = composer.rememberedValue()
                    if (mainButtonChanged || onMainButtonClicked == Composer.Empty) {
                        onMainButtonClicked = ActionCallback(0, calibrationViewModel, CalibrationViewModel::class.java, "onMainButtonClicked", "onMainButtonClicked()V", 0, 7)
                        composer.updateRememberedValue(onMainButtonClicked)
                    }
                    val destinationViewModel = sheet.assignCommandViewModel
                    val destinationChanged = composer.changedInstance(destinationViewModel)
                    var onSelectDestination = composer.rememberedValue()
                    if (destinationChanged || onSelectDestination == Composer.Empty) {
                        // LambdaDispatcher callbacks take one argument. This one forwards a
                        // destination to onSelectDestination, matching the signature string.
                        onSelectDestination = LambdaDispatcher(1, destinationViewModel, AssignCommandViewModel::class.java, "onSelectDestination", "onSelectDestination(Lcom/example/feature/touchcontrols/domain/dto/TouchControlsDestination;)V", 0, 2)
                        composer.updateRememberedValue(onSelectDestination)
                    }
                    val upgradeViewModel = sheet.brameDorViewModel
                    val upgradeChanged = composer.changedInstance(upgradeViewModel)
                    var onUpgradeClick = composer.rememberedValue()
                    if (upgradeChanged || onUpgradeClick == Composer.Empty) {
                        // This one forwards an experience id to onUpgradeClick.
                        onUpgradeClick = LambdaDispatcher(1, upgradeViewModel, BrameDorViewModel::class.java, "onUpgradeClick", "onUpgradeClick(Lcom/example/sdk/appkitcore/domain/dto/ExperienceId;)V", 0, 3)
                        composer.updateRememberedValue(onUpgradeClick)
                    }
                    val assignClickViewModel = sheet.assignCommandViewModel
                    val assignClickChanged = composer.changedInstance(assignClickViewModel)
                    var onAssignCommandClick = composer.rememberedValue()
                    if (assignClickChanged || onAssignCommandClick == Composer.Empty) {
                        onAssignCommandClick = ActionCallback(0, assignClickViewModel, AssignCommandViewModel::class.java, "onAssignCommandClick", "onAssignCommandClick()V", 0, 8)
                        composer.updateRememberedValue(onAssignCommandClick)
                    }
                    val assignConfirmViewModel = sheet.assignCommandViewModel
                    val assignConfirmChanged = composer.changedInstance(assignConfirmViewModel)
                    var onAssignCommandConfirm = composer.rememberedValue()
                    if (assignConfirmChanged || onAssignCommandConfirm == Composer.Empty) {
                        onAssignCommandConfirm = ActionCallback(0, assignConfirmViewModel, AssignCommandViewModel::class.java, "onAssignCommandConfirm", "onAssignCommandConfirm()V", 0, 9)
                        composer.updateRememberedValue(onAssignCommandConfirm)
                    }
                    val assignDenyViewModel = sheet.assignCommandViewModel
                    val assignDenyChanged = composer.changedInstance(assignDenyViewModel)
                    var onAssignCommandDenyClick = composer.rememberedValue()
                    if (assignDenyChanged || onAssignCommandDenyClick == Composer.Empty) {
                        onAssignCommandDenyClick = ActionCallback(0, assignDenyViewModel, AssignCommandViewModel::class.java, "onAssignCommandDenyClick", "onAssignCommandDenyClick()V", 0, 10)
                        composer.updateRememberedValue(onAssignCommandDenyClick)
                    }
                    // From here on, each callback is keyed on the sheet instance. changedInstance
                    // stores the sheet in its own slot and compares against it on the next pass.
                    val dismissChanged = composer.changedInstance(sheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss == Composer.Empty) {
                        // Variant 2 only dismisses. Unlike onCloseClick (variant 0), it never
                        // calls cancelPending.
                        onDismiss = SheetActions(sheet, 2)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val callbackChanged = composer.changedInstance(sheet)
                    var sheetCallback = composer.rememberedValue()
                    if (callbackChanged || sheetCallback == Composer.Empty) {
                        // This is passed to ContentSwitcher as a one-argument callback.
                        sheetCallback = DispatchingLambda(sheet, 13)
                        composer.updateRememberedValue(sheetCallback)
                    }
                    val upgradeNavigateChanged = composer.changedInstance(sheet)
                    var onUpgradeNavigate = composer.rememberedValue()
                    if (upgradeNavigateChanged || onUpgradeNavigate == Composer.Empty) {
                        onUpgradeNavigate = SheetActions(sheet, 3)
                        composer.updateRememberedValue(onUpgradeNavigate)
                    }
                    val shakeRejectChanged = composer.changedInstance(sheet)
                    var onShakeReject = composer.rememberedValue()
                    if (shakeRejectChanged || onShakeReject == Composer.Empty) {
                        onShakeReject = SheetActions(sheet, 4)
                        composer.updateRememberedValue(onShakeReject)
                    }
                    val shakeNextChanged = composer.changedInstance(sheet)
                    var onShakeNext = composer.rememberedValue()
                    if (shakeNextChanged || onShakeNext == Composer.Empty) {
                        onShakeNext = SheetActions(sheet, 5)
                        composer.updateRememberedValue(onShakeNext)
                    }
                    val nodAcceptChanged = composer.changedInstance(sheet)
                    var onNodAccept = composer.rememberedValue()
                    if (nodAcceptChanged || onNodAccept == Composer.Empty) {
                        onNodAccept = SheetActions(sheet, 6)
                        composer.updateRememberedValue(onNodAccept)
                    }
                    val startCalibrationChanged = composer.changedInstance(sheet)
                    var onStartCalibration = composer.rememberedValue()
                    if (startCalibrationChanged || onStartCalibration == Composer.Empty) {
                        // Variant 7 sets two-step mode, launches calibration and stop-music work,
                        // and switches to CALIBRATION mode.
                        onStartCalibration = SheetActions(sheet, 7)
                        composer.updateRememberedValue(onStartCalibration)
                    }
                    val backChanged = composer.changedInstance(sheet)
                    var onBackClick = composer.rememberedValue()
                    if (backChanged || onBackClick == Composer.Empty) {
                        // Variant 8 runs SheetActions' else branch. Outside CALIBRATION mode it
                        // launches the loader job, and inside it returns to CALIBRATION_INFO.
                        onBackClick = SheetActions(sheet, 8)
                        composer.updateRememberedValue(onBackClick)
                    }
                    val closeChanged = composer.changedInstance(sheet)
                    var onCloseClick = composer.rememberedValue()
                    if (closeChanged || onCloseClick == Composer.Empty) {
                        // Close (variant 0) may cancel pending head-position work before it
                        // dismisses.
                        onCloseClick = SheetActions(sheet, 0)
                        composer.updateRememberedValue(onCloseClick)
                    }
                    val calibrationInfoChanged = composer.changedInstance(sheet)
                    var onCalibrationInfoClick = composer.rememberedValue()
                    if (calibrationInfoChanged || onCalibrationInfoClick == Composer.Empty) {
                        // Variant 1 shows CALIBRATION_INFO without dismissing.
                        onCalibrationInfoClick = SheetActions(sheet, 1)
                        composer.updateRememberedValue(onCalibrationInfoClick)
                    }
                    // Combines 6 with AssignCommandState.$stable shifted left 24 bits. With
                    // $stable = 0 the value is 6, and with $stable = 1 it is 6 + 16777216 =
                    // 16777222.
                    val changedFlags = 6 or (AssignCommandState.`$stable` shl 24)
                    val calibrated = state.isCalibrated
                    // Arguments are positional, so their order must match ContentSwitcher's
                    // parameter list exactly. Each cast fixes only the function arity and does not
                    // check type arguments.
                    sheet.ContentSwitcher(
                        contentState,
                        belleVikMode,
                        onDismiss as Function0<Unit>,
                        calibrationPressed as Function0<Unit>,
                        sheetCallback as (Any?) -> Unit,
                        calibrationResult,
                        state.isEnabled,
                        assignCommandState,
                        state.isConnected,
                        state.selectedCommand,
                        onUpgradeNavigate as Function0<Unit>,
                        onSelectDestination as (Any?) -> Unit,
                        onAssignCommandClick as Function0<Unit>,
                        onAssignCommandDenyClick as Function0<Unit>,
                        onAssignCommandConfirm as Function0<Unit>,
                        onUpgradeClick as (Any?) -> Unit,
                        state.isUpgradeRequired,
                        state.isLoading,
                        calibrated,
                        onShakeReject as Function0<Unit>,
                        onShakeNext as Function0<Unit>,
                        onNodAccept as Function0<Unit>,
                        onStartCalibration as Function0<Unit>,
                        onBackClick as Function0<Unit>,
                        onCloseClick as Function0<Unit>,
                        onCalibrationDone as Function0<Unit>,
                        onCalibrationInfoClick as Function0<Unit>,
                        onMainButtonClicked as Function0<Unit>,
                        composer,
                        changedFlags,
                        0,
                        0
                    )
                } else {
                    // Skipping leaves the drag lock and remembered callbacks as they were on the
                    // last executed pass.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
