/*
 * Stateless Compose pieces for a feature sheet: a header row, a full-width add-as-shortcut button
 * and a centred text block. Each takes its colours, sizes and click callbacks from the caller and
 * holds no state, so the sheet decides when to show them and what a click does. Only the shortcut
 * button reads its own icon and label from app resources.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R
import theme.AppTheme

/**
 * A sheet's header row: the feature [icon] and [title] at the start, a round close button
 * ([closeIcon] on [closeButtonContainerColor]) at the end that calls [onCloseClick].
 */
@Composable
fun renderSheetHeader(
    title: String,
    titleColor: Color,
    closeIconSize: Dp,
    iconSize: Dp,
    icon: ImageBitmap,
    closeButtonContainerColor: Color,
    closeButtonContentColor: Color,
    closeIcon: ImageBitmap,
    closeContentDescription: String,
    onCloseClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The feature icon has no content description, since the title beside it already names the
        // feature.
        Image(bitmap = icon, contentDescription = null, modifier = Modifier.size(iconSize))
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 gives the title all the space left between the icon and the close button, which
        // pushes the button to the row's end; a long title shrinks rather than the button.
        Text(
            text = title,
            color = titleColor,
            style = AppTheme.typography.title,
            modifier = Modifier.weight(1f)
        )
        FilledIconButton(
            onClick = onCloseClick,
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = closeButtonContainerColor,
                contentColor = closeButtonContentColor
            )
        ) {
            // Only the close icon carries a description, the caller's closeContentDescription,
            // because it is the header's one control.
            Icon(bitmap = closeIcon, contentDescription = closeContentDescription, modifier = Modifier.size(closeIconSize))
        }
    }
}

/**
 * The full-width button that adds the feature as a shortcut: the shortcut icon in [contentColor]
 * and the label in [textColor] on [containerColor].
 */
@Composable
fun renderShortcutButton(
    containerColor: Color,
    contentColor: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Tinted with contentColor explicitly, while the label below takes textColor, so the
            // icon and the text can differ in colour on the same containerColor.
            Icon(
                painter = painterResource(R.drawable.ic_shortcut_foreground),
                contentDescription = null,
                tint = contentColor,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The textColor set here overrides the content colour that ButtonDefaults.buttonColors
            // would give the label.
            Text(text = stringResource(R.string.shortcuts_button_p15), color = textColor)
        }
    }
}

/** A block of [text] in [color] and [style], centred. */
@Composable
fun renderText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    style: TextStyle,
) {
    // The caller's modifier is applied as is. Centring only shows when that modifier gives the
    // text more width than it needs, as fillMaxWidth does.
    Text(text = text, color = color, style = style, textAlign = TextAlign.Center, modifier = modifier)
}
