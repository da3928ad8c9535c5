package accountdialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/**
 * Tells that buying in the store needs a Google account on the phone: the confirm button runs
 * [onSignIn] (the store opens the system's add-account screen), dismissing runs [onDismiss].
 */
@Composable
fun GoogleAccountRequiredDialog(
    modifier: Modifier?,
    onSignIn: () -> Unit,
    onDismiss: () -> Unit,
    properties: DialogProperties?,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        properties = properties ?: DialogProperties(),
        title = { Text("Google account required") },
        text = { Text("Sign in to a Google account on this phone to buy features in the store.") },
        confirmButton = { TextButton(onClick = onSignIn) { Text("Sign in") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

