/*
 * Wraps dialog bodies in Compose Dialog windows whose dismiss request calls onDismiss.
 * ConfirmDialog passes a remembered text state and both callbacks to SavePresetContinuation, while
 * the other three reuse DialogContentLambda with a fixed type. The closing lambdas supply the
 * button labels.
 */
@file:JvmName("Dialogs")

package app.ui.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import misc.SavePresetContinuation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

/**
 * Confirm dialog.
 *
 * @param onConfirm On confirmation.
 * @param onDismiss On dismissing the dialog.
 */
@Composable
fun ConfirmDialog(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // remember keeps the typed text across recompositions, and it starts empty each time the
    // dialog enters composition.
    val text = remember { mutableStateOf("") }

    Dialog(onDismissRequest = onDismiss) {
        SavePresetContinuation(onConfirm, onDismiss, text, 5).invoke()
    }
}

/**
 * Confirm dialog.
 *
 * @param onConfirm On confirmation.
 * @param onDismiss On dismissing the dialog.
 */
@Composable
fun ConfirmActionDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Type 0 gives the Bluetooth reset content, where the button calls onConfirm but dismissing
    // the window calls onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        DialogContentLambda(0, onConfirm).invoke()
    }
}

/**
 * Informative dialog with a message.
 */
@Composable
fun InfoDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        DialogContentLambda(1, onDismiss).invoke()
    }
}

/**
 * Informative dialog with a message.
 */
@Composable
fun DismissDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        DialogContentLambda(2, onDismiss).invoke()
    }
}

/**
 * Each label is a Text whose string is resolved by numeric resource id. dismissLambda,
 * secondaryLambda and tertiaryLambda label the type 0, type 1 and other buttons in
 * DialogContentLambda.
 */
val confirmLambda: @Composable RowScope.() -> Unit = { Text(stringResource(2132017424)) }
val confirmButtonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(2132017425), color = MaterialTheme.colors.primary) }
val dismissLambda: @Composable RowScope.() -> Unit = { Text(stringResource(2132017413)) }
val secondaryLambda: @Composable RowScope.() -> Unit = { Text(stringResource(2132017399)) }
val tertiaryLambda: @Composable RowScope.() -> Unit = { Text(stringResource(2132017420)) }
