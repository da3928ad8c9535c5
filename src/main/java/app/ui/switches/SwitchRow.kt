/*
 * Draws a settings row with a title, an optional subtitle and a Material switch, inside a rounded
 * filled background whose border shows only while checked. The checked value comes from the
 * caller, and the row redraws only when a new value is passed back in.
 */
package app.ui.switches

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import theme.AppTheme

/**
 * A row with a title (and an optional subtitle) and a switch at its end. Toggling the switch calls
 * [onCheckedChange] with the new value; the row itself keeps no state.
 */
@Composable
fun SwitchRow(
    title: String,
    titleColor: Color,
    backgroundColor: Color,
    checked: Boolean,
    horizontalPadding: Float,
    uncheckedThumbColor: Color,
    uncheckedTrackColor: Color,
    uncheckedTrackAlpha: Float,
    checkedTrackColor: Color,
    checkedBorderColor: Color,
    cornerRadius: Dp,
    maxLines: Int,
    enabled: Boolean,
    subtitle: String?,
    borderWidth: Dp,
    verticalPadding: Dp,
    onCheckedChange: (Boolean) -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // Background and border come before padding, so the padding lies inside the coloured shape;
    // horizontalPadding is a Float turned into dp here, while verticalPadding is already a Dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .border(borderWidth, if (checked) checkedBorderColor else Color.Transparent, shape)
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text take all the width the switch leaves, and the 8 dp end padding
        // keeps long text off the switch; maxLines limits the title and the subtitle separately.
        Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
            AppText(text = title, color = titleColor, style = AppTheme.typography.body, maxLines = maxLines)
            if (subtitle != null) {
                AppText(text = subtitle, color = titleColor, style = AppTheme.typography.bodySmall, maxLines = maxLines)
            }
        }
        // Only the switch reacts to taps, since the row has no click handler. The unchecked track
        // is uncheckedTrackColor at uncheckedTrackAlpha while its border is the same colour at
        // full opacity; with alpha 0.5, for example, a half-transparent track sits inside a solid
        // outline.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = checkedTrackColor,
                checkedBorderColor = checkedBorderColor,
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor.copy(alpha = uncheckedTrackAlpha),
                uncheckedBorderColor = uncheckedTrackColor,
            ),
        )
    }
}
