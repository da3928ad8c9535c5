/*
 * Wraps a Material 3 Button, with every color, border and shape value supplied by the caller. The
 * disabled look is derived from the enabled colors.
 */
package app.util3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A full-width action button: [text] in [contentColor] on [containerColor], framed by
 * [borderColor]; corners rounded by [cornerRadiusPercent] of its height. Disabled it is dimmed and
 * ignores taps.
 */
@Composable
fun WideActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    containerColor: Color,
    contentColor: Color,
    cornerRadiusPercent: Float,
    borderColor: Color,
    borderWidth: Dp,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    // The percent is truncated, then clamped to 0..50, since 50 already rounds the ends fully:
    // 62.7 gives 50 and -3 gives 0. Disabled colors reuse the enabled ones at 40% alpha, and the
    // border shows in both states.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(percent = cornerRadiusPercent.toInt().coerceIn(0, 50)),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.4f),
            disabledContentColor = contentColor.copy(alpha = 0.4f),
        ),
        border = BorderStroke(borderWidth, borderColor),
    ) {
        // Adds 4 dp of vertical padding on top of the Button's own content padding.
        Text(text = text, style = textStyle, modifier = Modifier.padding(vertical = 4.dp))
    }
}
