/*
 * Draws the voice-control-off notice as a themed card with 16dp rounded corners: a title and a
 * body from string resources, then Cancel and OK buttons. It keeps no state, so showing and hiding
 * the dialog is up to the caller.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R
import theme.AppTheme

/** Explains that voice control is off on the headset; confirm ([onConfirm]) asks to turn it on, dismiss closes. */
@Composable
fun VoiceControlDisabledDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Background comes before padding, so the rounded fill also covers the 20dp inset around the
    // texts.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background.main, RoundedCornerShape(16.dp))
            .padding(20.dp),
    ) {
        Text(text = stringResource(R.string.voice_control_disabled_title_p12), color = AppTheme.colors.text.primary, style = AppTheme.typography.title)
        Text(text = stringResource(R.string.voice_control_disabled_body_p12), color = AppTheme.colors.text.primary, style = AppTheme.typography.body)
        Row {
            // Dismiss sits left of confirm; neither button closes anything itself, and each only
            // calls its callback.
            TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
            TextButton(onClick = onConfirm) { Text(text = stringResource(android.R.string.ok)) }
        }
    }
}
