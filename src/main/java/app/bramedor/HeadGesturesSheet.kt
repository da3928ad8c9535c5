package app.bramedor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di12.AppContainer
import app.theme.AppTheme
import calibration.CalibrationState2
import calibration.showCalibrationStepScreen
import calibration.showIntroScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rentenia.earbuds.R
import kotlinx.coroutines.launch

/**
 * The head-gesture sheet's content: the source-form role of the compiled-form SheetContent (which
 * stays out), that CalibrationBottomSheet builds as `SheetContent(sheet, composeView, 0)`. It paints
 * the sheet's background ([CalibrationBottomSheet.BindComposeView]) and, inside [AppTheme], shows the
 * page of the view model's BelleVikMode: CALIBRATION_INFO the calibration's intro (start, back,
 * close), CALIBRATION the running calibration (the calibration view model's state), any other mode
 * the three head gestures with their stored switches and the way to the calibration. Each action is
 * the sheet's [SheetActions] variant that SheetContent binds to it. Away from the gestures page the
 * sheet's dragging is locked, as SheetContent locks it away from its first page.
 */
class HeadGesturesSheet(
    private val sheet: CalibrationBottomSheet,
    private val composeView: ComposeView,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {

    @Composable
    operator fun invoke(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        SideEffect { sheet.BindComposeView(composeView, composer, 8) }
        AppTheme { Content() }
    }

    @Composable
    private fun Content() {
        val state = sheet.brameDorViewModel.currentState()
        val awayFromFirstPage = state.belleVikMode == BrameDorViewModel.BelleVikMode.CALIBRATION_INFO ||
            state.belleVikMode == BrameDorViewModel.BelleVikMode.CALIBRATION
        SideEffect { lockDragging(awayFromFirstPage) }
        when (state.belleVikMode) {
            BrameDorViewModel.BelleVikMode.CALIBRATION_INFO -> showIntroScreen(
                onStartClick = SheetActions(sheet, 7),
                onBackClick = SheetActions(sheet, 8),
                onCloseClick = SheetActions(sheet, 0),
            )
            BrameDorViewModel.BelleVikMode.CALIBRATION -> showCalibrationStepScreen(
                calibrationState = sheet.calibrationViewModel.state.value as CalibrationState2,
                onNextClick = SheetActions(sheet, 7),
                onCancelClick = SheetActions(sheet, 8),
                onBackClick = SheetActions(sheet, 8),
                onCloseClick = SheetActions(sheet, 0),
                onDoneClick = {
                    // Back to the gestures, in the mode the account's calibration state gives.
                    val viewModel = sheet.brameDorViewModel
                    AppContainer.getDependencies().applicationScope.value.launch { CalibrationStateLoader(viewModel).run() }
                },
            )
            else -> GesturesPage(state)
        }
    }

    /**
     * SheetContent's drag lock: away from the first page (the gestures) the sheet can't be dragged
     * away; back on it, dragging is released. [CalibrationBottomSheet.dragDisabled] makes the lock
     * change once per page change, not on every recomposition.
     */
    private fun lockDragging(awayFromFirstPage: Boolean) {
        if (awayFromFirstPage && !sheet.dragDisabled) {
            (sheet.dialog as BottomSheetDialog).behavior.isDraggable = false
            sheet.dragDisabled = true
        } else if (!awayFromFirstPage) {
            (sheet.dialog as BottomSheetDialog).behavior.isDraggable = true
            sheet.dragDisabled = false
        }
    }

    @Composable
    private fun GesturesPage(state: BrameDorViewState) {
        val calibrated = state.belleVikMode != BrameDorViewModel.BelleVikMode.NOT_CALIBRATED
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.head_gestures_title), modifier = Modifier.weight(1f))
                TextButton(onClick = SheetActions(sheet, 0)) { Text(stringResource(R.string.head_gestures_close)) }
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            } else {
                GestureRow(stringResource(R.string.head_gestures_nod_accept), state.acceptEnabled, calibrated, SheetActions(sheet, 6))
                GestureRow(stringResource(R.string.head_gestures_shake_reject), state.rejectEnabled, calibrated, SheetActions(sheet, 4))
                GestureRow(stringResource(R.string.head_gestures_shake_next), state.nextTrackEnabled, calibrated, SheetActions(sheet, 5))
                Button(onClick = SheetActions(sheet, 1), modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.head_gestures_calibrate))
                }
            }
        }
    }

    @Composable
    private fun GestureRow(label: String, checked: Boolean, enabled: Boolean, onToggle: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = { onToggle() }, enabled = enabled)
        }
    }
}
