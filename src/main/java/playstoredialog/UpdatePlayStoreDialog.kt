package playstoredialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/**
 * Tells that the Play Store app is too old for purchases: the confirm button runs [onUpdate]
 * (the store opens the Play Store's own page), dismissing runs [onDismiss].
 */
@Composable
fun UpdatePlayStoreDialog(
    modifier: Modifier?,
    onUpdate: () -> Unit,
    onDismiss: () -> Unit,
    properties: DialogProperties?,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        properties = properties ?: DialogProperties(),
        title = { Text("Update the Play Store") },
        text = { Text("Update the Play Store app to buy features in the store.") },
        confirmButton = { TextButton(onClick = onUpdate) { Text("Update") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
