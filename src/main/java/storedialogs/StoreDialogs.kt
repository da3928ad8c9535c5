package storedialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The store is not set up for this build (no products can be sold); OK runs [onDismiss]. */
@Composable
fun StoreNotConfiguredDialog(modifier: Modifier?, onDismiss: () -> Unit) {
    StoreMessageDialog(modifier, "Store unavailable", "The store is not available in this app.", onDismiss)
}

/** The connected headset cannot take the store's features; OK runs [onDismiss]. */
@Composable
fun UnsupportedDeviceDialog(modifier: Modifier?, onDismiss: () -> Unit) {
    StoreMessageDialog(modifier, "Device not supported", "This feature is not available for your headset.", onDismiss)
}

/** A message with one OK button, which (like dismissing) runs [onDismiss]. */
@Composable
fun StoreMessageDialog(modifier: Modifier?, title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
    )
}
