/*
 * Builds a composable lambda for one row rather than composing directly. Callers invoke the
 * returned lambda inside their own layout, as the sheet does with a trailing call. Both icons have
 * no content description, so accessibility services announce only the label.
 */
package app.settings.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.ui.text.AppText as StyledText
import theme.LocalAppTypography as TextStyles

/** Row content: leading icon, label, flexible gap and trailing icon, all tinted with [color]. */
fun commandRowContent(
    icon: ImageBitmap,
    text: String,
    color: Color,
    trailingIcon: ImageBitmap,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(start = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 28dp square, so labels line up across rows.
        Icon(
            bitmap = icon,
            contentDescription = null,
            modifier = Modifier.height(28.dp).width(28.dp),
            tint = color,
        )
        StyledText(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = text,
            color = color,
            style = TextStyles.current.label,
        )
        // Takes the width left over, pinning the trailing icon to the row's end; a long label
        // shrinks this gap toward zero.
        Spacer(modifier = Modifier.weight(1f))
        // Gets the same tint as the label, so a dimmed row dims its chevron too.
        Icon(
            bitmap = trailingIcon,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 14.dp).height(20.dp).width(20.dp),
            tint = color,
        )
    }
}
