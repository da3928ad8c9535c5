/*
 * Provides settings widgets that show the values the caller passes and report taps through
 * callbacks. The caller must feed the new state back in for any change to appear. Only the contact
 * dialog keeps state of its own, its draft message.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import device.LanguageState
import settings.SettingsUiState

/** Text in the design system's [style] and [color]; longer text than [maxLines] ends in an ellipsis. */
@Composable
fun ThemedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // overflow is always Ellipsis, but it only shows when maxLines cuts the text; with the default
    // Int.MAX_VALUE nothing is cut.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * A settings switch: shows [checked] and reports taps to [onCheckedChange]. [thumbPadding] and
 * [trackPadding] space it inside its row, [alpha] dims it; [onInfoClick] adds an info button.
 */
@Composable
fun SettingsSwitchRow(
    checked: Boolean,
    alpha: Float,
    thumbPadding: Dp,
    trackPadding: Dp,
    onCheckedChange: (Boolean) -> Unit,
    onInfoClick: (() -> Unit)? = null,
) {
    // trackPadding pads the whole row at left and right and thumbPadding at top and bottom;
    // neither changes the switch's own parts.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = trackPadding, vertical = thumbPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no onInfoClick the button is left out, and the spacer still keeps the switch at the
        // end.
        if (onInfoClick != null) {
            IconButton(onClick = onInfoClick) { Icon(painter = painterResource(android.R.drawable.ic_dialog_info), contentDescription = null) }
        }
        // The weighted spacer takes all free width, which pushes the switch to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // alpha only dims the switch; it stays enabled and keeps reporting taps to
        // onCheckedChange.
        Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.alpha(alpha))
    }
}

/** The headset's voice-prompt languages; tapping one reports it to [onLanguageSelected]. */
@Composable
fun LanguageSelector(languageState: LanguageState, onLanguageSelected: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // One row per entry of languageState.languages, in list order; an empty list draws
        // nothing.
        languageState.languages.forEach { language ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onLanguageSelected(language) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection is plain string equality with languageState.selected, so a name listed
                // twice shows selected twice. The radio button and the row both report the same
                // language.
                RadioButton(selected = language == languageState.selected, onClick = { onLanguageSelected(language) })
                // The language string is shown exactly as given, with no lookup of a display name.
                Text(text = language)
            }
        }
    }
}

/** The app's and the connected headset's versions (the headset's only while one is connected). */
@Composable
fun AppVersionInfo(uiState: SettingsUiState, appVersion: String, deviceVersion: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = appVersion)
        // Both checks are needed: an empty deviceVersion shows no line while connected, and any
        // version is hidden once headphonesConnected is false.
        if (uiState.headphonesConnected && deviceVersion.isNotEmpty()) {
            Text(text = deviceVersion)
        }
    }
}

/**
 * The contact form: the user writes a message about the headset [deviceModel]; the answer goes to
 * [replyAddress]. Send hands the message to [onSend], dismissing calls [onDismiss].
 */
@Composable
fun ContactDialog(
    replyAddress: String,
    deviceModel: String?,
    onSend: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The draft survives recomposition but is reset whenever the dialog enters composition again.
    var message by remember { mutableStateOf("") }
    // The title is the device model, or empty when it is null. Send passes the message untrimmed
    // and is disabled while it is blank; as with RenameDialog, closing the dialog is left to the
    // caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = deviceModel.orEmpty()) },
        text = {
            Column {
                // The reply address line is left out when the address is empty.
                if (replyAddress.isNotEmpty()) Text(text = replyAddress)
                // The field is not singleLine, so the message may span several lines.
                TextField(value = message, onValueChange = { message = it })
            }
        },
        confirmButton = {
            TextButton(onClick = { onSend(message) }, enabled = message.isNotBlank()) { Text(text = stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
        },
    )
}
