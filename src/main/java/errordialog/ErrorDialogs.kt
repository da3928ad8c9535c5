package errordialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Something went wrong in the store; OK (or dismissing) runs [onDismiss]. */
@Composable
fun GenericErrorDialog(modifier: Modifier?, onDismiss: () -> Unit) {
    ErrorDialog(modifier, "Something went wrong", "Please try again later.", onDismiss)
}

/** The store can't be reached (no connection); OK (or dismissing) runs [onDismiss]. */
@Composable
fun ConnectionErrorDialog(modifier: Modifier?, onDismiss: () -> Unit) {
    ErrorDialog(modifier, "No connection", "Check your internet connection and try again.", onDismiss)
}

@Composable
private fun ErrorDialog(modifier: Modifier?, title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
    )
}
