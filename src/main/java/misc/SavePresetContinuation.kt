/*
 * Renders a name-entry dialog whose text lives in a MutableState owned by the caller, so the
 * caller can preset or read the name and it survives recomposition; the field writes each
 * keystroke back into that state, and the confirm button reads it when pressed.
 */
package misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog2.confirmButtonLambda
import app.ui.dialog2.confirmLambda
import theme.appColors

/**
 * The content of the name dialog (ConfirmDialog): a text field holding [text] and two buttons;
 * the confirm button hands the typed name to [onConfirm], the other one calls [onDismiss].
 */
class SavePresetContinuation(
    private val onConfirm: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val text: MutableState<String>,
    @Suppress("unused") private val kind: Int,
) {
    @Composable
    fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors().surface, RoundedCornerShape(16.dp))
                .padding(24.dp),
        ) {
            // The field is controlled: it shows text.value and changes only when onValueChange
            // writes that state back.
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss, content = confirmLambda)
                // Confirm stays disabled while the text is empty or only whitespace, so onConfirm
                // never receives a blank name; the name is passed as typed, without trimming.
                TextButton(onClick = { onConfirm(text.value) }, enabled = text.value.isNotBlank(), content = confirmButtonLambda)
            }
        }
    }
}
