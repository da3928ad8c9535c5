/*
 * Builds the broadcast screen's four dialogs from two frames. ConfirmDialog and InfoDialog sit in
 * SheetDialog, while ConfirmActionDialog and DismissDialog share the private SingleButtonDialog,
 * which draws the same rounded surface itself so it can turn off back-press and outside-tap
 * dismissal. DialogText supplies the title, message and spacing for three of them. None of these
 * dialogs hides itself: each only reports through its callbacks, so the caller must stop composing
 * it to close it.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.text.AppText
import com.rentenia.earbuds.R
import theme.AppTheme

/*
 * The dialogs of the broadcast (audio sharing) screen.
 */

/**
 * Asks for the code of a protected broadcast stream; confirming hands the entered code to
 * [onConfirm], cancelling or closing calls [onDismiss].
 */
@Composable
fun ConfirmDialog(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // rememberSaveable keeps the typed code across configuration changes while the dialog stays in
    // composition. Confirming before typing passes the empty text, and nothing here checks it.
    var code by rememberSaveable { mutableStateOf("") }
    SheetDialog(onDismissRequest = onDismiss) {
        Column {
            AppText(
                text = stringResource(R.string.broadcast_password_title),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.title,
            )
            Spacer(Modifier.height(12.dp))
            // The password transformation only masks the characters on screen; code still holds
            // the plain text that is passed on.
            OutlinedTextField(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text(stringResource(R.string.broadcast_password_hint)) },
                visualTransformation = PasswordVisualTransformation(),
            )
            Spacer(Modifier.height(16.dp))
            // The lambda reads code when the button is tapped, not when it is composed, so
            // onConfirm always gets the latest text.
            ConfirmDialogContent(onConfirm = { onConfirm(code) }, onCancel = onDismiss)
        }
    }
}

/**
 * Tells that joining the broadcast failed; [onRetry] tries again, cancelling or closing calls
 * [onDismiss].
 */
@Composable
fun InfoDialog(onRetry: () -> Unit, onDismiss: () -> Unit) {
    SheetDialog(onDismissRequest = onDismiss) {
        Column {
            DialogText(R.string.broadcast_streaming_error_title, R.string.broadcast_streaming_error_message)
            // The buttons sit at the row's end with cancel first. Cancel goes to the same
            // onDismiss as a back press or an outside tap, so the caller cannot tell these apart.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.cancel), color = AppTheme.colors.text.secondary)
                }
                TextButton(onClick = onRetry) {
                    Text(text = stringResource(R.string.broadcast_retry), color = AppTheme.colors.accent.primary)
                }
            }
        }
    }
}

/**
 * Asks the user to confirm the pending broadcast action; it has a single button, so it closes only
 * through [onConfirm].
 */
@Composable
fun ConfirmActionDialog(onConfirm: () -> Unit) {
    // dismissible = false disables back press and outside tap and makes onDismissRequest do
    // nothing, so OK is the only way out.
    SingleButtonDialog(
        R.string.broadcast_confirm_action_title, R.string.broadcast_confirm_action_message,
        dismissible = false, onClick = onConfirm,
    )
}

/** Tells that the broadcast being listened to has ended; its button or closing calls [onDismiss]. */
@Composable
fun DismissDialog(onDismiss: () -> Unit) {
    // dismissible = true routes back press, outside tap and OK all to onDismiss.
    SingleButtonDialog(
        R.string.broadcast_disconnected_title, R.string.broadcast_disconnected_message,
        dismissible = true, onClick = onDismiss,
    )
}

@Composable
private fun SingleButtonDialog(titleRes: Int, messageRes: Int, dismissible: Boolean, onClick: () -> Unit) {
    // onDismissRequest runs onClick only when dismissible; DialogProperties also switch both
    // triggers off in the non-dismissible case.
    Dialog(
        onDismissRequest = { if (dismissible) onClick() },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    ) {
        // SheetDialog passes no DialogProperties, so this frame repeats its 16 dp rounded surface
        // and padding instead of reusing it.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.surface.main, RoundedCornerShape(16.dp))
                .padding(16.dp),
        ) {
            Column {
                DialogText(titleRes, messageRes)
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onClick) {
                        Text(text = stringResource(android.R.string.ok), color = AppTheme.colors.accent.primary)
                    }
                }
            }
        }
    }
}

@Composable
private fun DialogText(titleRes: Int, messageRes: Int) {
    // The message sits 8 dp below the title and leaves 16 dp after it, so callers place their
    // button row directly after this call.
    AppText(
        text = stringResource(titleRes),
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.title,
    )
    Spacer(Modifier.height(8.dp))
    AppText(
        text = stringResource(messageRes),
        color = AppTheme.colors.text.secondary,
        style = AppTheme.typography.body,
    )
    Spacer(Modifier.height(16.dp))
}
