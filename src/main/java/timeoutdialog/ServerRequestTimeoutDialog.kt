package timeoutdialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The store server did not answer in time: "Retry" runs [onRetry], dismissing runs [onDismiss].
 * While [isRetrying], the retry button shows progress and can't be pressed again.
 */
@Composable
fun ServerRequestTimeoutDialog(
    isRetrying: Boolean = false,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Server not responding") },
        text = { Text("The store did not answer in time. Check your connection and try again.") },
        confirmButton = {
            TextButton(onClick = onRetry, enabled = !isRetrying) {
                if (isRetrying) CircularProgressIndicator() else Text("Retry")
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
