/*
 * Draws a flat, bordered row with an optional leading image, a label and a Material switch, and
 * passes switch changes to onCheckedChange. The single enabled flag both fades the whole row and
 * disables the switch, so the two always agree.
 */
package app.ui.toggle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import theme.AppTheme

/**
 * A row with [text] and a switch. The track and thumb take the checked or unchecked colours; a
 * disabled row is drawn at [disabledAlpha] and ignores taps.
 */
@Composable
fun SwitchRow(
    text: String,
    textColor: Color,
    containerColor: Color,
    checked: Boolean,
    horizontalOffset: Float,
    uncheckedTrackColor: Color,
    uncheckedThumbColor: Color,
    disabledAlpha: Float,
    checkedTrackColor: Color,
    checkedThumbColor: Color,
    thumbPadding: Dp,
    trackPadding: Dp,
    enabled: Boolean,
    icon: ImageBitmap?,
    borderWidth: Dp,
    contentPadding: Dp,
    onCheckedChange: (Boolean) -> Unit,
) {
    // offset moves the drawn row by horizontalOffset dp without changing its measured size. alpha
    // then covers the background, the border and all children; disabledAlpha 0.38, for example,
    // draws everything at 38 percent opacity. The border is textColor at 0.2 alpha, with square
    // corners because no shape is given.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .offset(x = horizontalOffset.dp)
            .alpha(if (enabled) 1f else disabledAlpha)
            .background(containerColor)
            .border(BorderStroke(borderWidth, textColor.copy(alpha = 0.2f)))
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // thumbPadding is used only as the gap after the icon, so without an icon the text starts
        // right at contentPadding.
        if (icon != null) {
            Image(bitmap = icon, contentDescription = null)
            Spacer(modifier = Modifier.width(thumbPadding))
        }
        AppText(text = text, modifier = Modifier.weight(1f), color = textColor, style = AppTheme.typography.body)
        // trackPadding is the fixed gap between the label and the switch.
        Spacer(modifier = Modifier.width(trackPadding))
        // The checked thumb is always white, and checkedThumbColor sets only the checked border.
        // The unchecked track is uncheckedTrackColor at a fixed 0.3 alpha, while
        // uncheckedThumbColor colours both the unchecked thumb and its border.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = checkedTrackColor,
                checkedThumbColor = Color.White,
                checkedBorderColor = checkedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor.copy(alpha = 0.3f),
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedBorderColor = uncheckedThumbColor,
            ),
        )
    }
}
