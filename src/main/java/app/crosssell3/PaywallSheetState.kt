package app.crosssell3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bridanix.BridaNixBanner
import app.ui.dialog.ConfirmDialogContent as DialogButtons
import kotlinx.coroutines.launch
import theme.AppTheme

/*
 * The multipoint sheet's reads of [UiState] and its actions on [ScreenViewModel], under the names
 * PaywallSheetFragment calls: the toggle asks for a confirmation first; confirming switches the
 * headset's multipoint setting and then reloads the screen (observeStateCoroutine: the toggle, then
 * ReloadAction, which flips isEnabled and closes the dialog); denying closes the dialog.
 */

/** Whether multipoint is on (the headset's setting as last read or switched). */
val UiState.isMultipointEnabled: Boolean get() = isEnabled

/** Whether the confirmation dialog of a toggle is shown. */
val UiState.showConfirmDialog: Boolean get() = showDialog

/** The cross-selling banner to show under the sheet's content, if the provider selected one. */
val UiState.bridaNix: BridaNixBanner? get() = bridaNixFragment?.let(::BridaNixBanner)

/** The switch was tapped: ask for a confirmation (the dialog's buttons answer). */
fun ScreenViewModel.onToggleClick() {
    setState(getState().copy(showDialog = true))
}

/** The toggle is confirmed: switch the headset's multipoint setting, then reload the screen. */
fun ScreenViewModel.onConfirmClick() {
    launch { observeStateCoroutine(MultipointFlows(), this@onConfirmClick) }
}

/** The toggle is denied (or the dialog dismissed): close the dialog, nothing changes. */
fun ScreenViewModel.onDenyClick() {
    setState(getState().copy(showDialog = false))
}

/**
 * The confirmation dialog's content (PaywallSheetFragment puts it in the dialog window): the
 * sheet's title as the question and the confirm / deny buttons, on a rounded surface.
 */
@Composable
fun ConfirmDialogContent(onConfirm: () -> Unit, onDeny: () -> Unit) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface.main, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        Text(text = stringResource(2132018867), color = AppTheme.colors.text.primary, style = AppTheme.typography.body)
        DialogButtons(onConfirm = onConfirm, onCancel = onDeny)
    }
}
