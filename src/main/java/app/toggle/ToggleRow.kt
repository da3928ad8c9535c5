/*
 * Draws one settings toggle: a full-width label-and-switch row over a divider, with every colour
 * and spacing chosen by the caller. The switch is controlled. It shows [checked] and only reports
 * taps through onCheckedChange, so it moves only when the caller passes the new value back in.
 */
package app.toggle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A row with a label and a switch, over a divider. [disabledAlpha] dims the row while it is not
 * [enabled]; the switch reports its new value to [onCheckedChange].
 */
@Composable
fun ToggleRow(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    checked: Boolean,
    checkedThumbColor: Color,
    checkedTrackColor: Color,
    uncheckedThumbColor: Color,
    disabledAlpha: Float,
    checkedBorderColor: Color,
    uncheckedBorderColor: Color,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    enabled: Boolean,
    dividerColor: Color,
    dividerThickness: Dp,
    dividerPadding: Dp,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The alpha sits on the Column, so the label, switch and divider dim together. For example,
    // disabledAlpha 0.4 draws the whole disabled row at 40% opacity.
    Column(modifier = Modifier.fillMaxWidth().alpha(if (enabled) 1f else disabledAlpha)) {
        // Background comes before padding, so the colour also fills the padded area; the divider
        // stays outside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the label all the width the switch leaves, which keeps the switch at
            // the end of the row.
            Text(text = text, color = textColor, fontSize = 16.sp, modifier = Modifier.weight(1f))
            // The unchecked track is transparent, so in the off state only the border and thumb
            // show against the row's background.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = checkedThumbColor,
                    checkedTrackColor = checkedTrackColor,
                    checkedBorderColor = checkedBorderColor,
                    uncheckedThumbColor = uncheckedThumbColor,
                    uncheckedTrackColor = Color.Transparent,
                    uncheckedBorderColor = uncheckedBorderColor,
                ),
            )
        }
        // Padding only on top puts a dividerPadding gap between the row and the line.
        HorizontalDivider(
            modifier = Modifier.padding(top = dividerPadding),
            thickness = dividerThickness,
            color = dividerColor,
        )
    }
}
