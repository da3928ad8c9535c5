/*
 * Keeps the typed name only inside the dialog and hands it out on OK alone. OK is disabled while
 * the field is blank, and the name is trimmed before it reaches onRename.
 */
package components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.rentenia.earbuds.R

/**
 * The settings sheet's "Rename headphones" dialog: the new name is typed in and sent with OK
 * ([onRename]); cancel or a tap outside calls [onDismiss].
 */
@Composable
fun RenameDialog(
    onRename: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember keeps the text across recompositions but starts again at empty each time the dialog
    // enters composition.
    var name by remember { mutableStateOf("") }
    // OK calls only onRename, not onDismiss, so the caller has to stop showing the dialog itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(R.string.settings_rename_headphones)) },
        text = { TextField(value = name, onValueChange = { name = it }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = { onRename(name.trim()) }, enabled = name.isNotBlank()) { Text(text = stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
        },
    )
}
