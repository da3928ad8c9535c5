/*
 * Draws the top bar of a feature sheet as one row: a tinted icon on a 40 dp rounded tile, a 12 dp
 * gap, the title, and a 32 dp close icon that calls onClose. The caller supplies every colour and
 * both painters. Only the title's text style comes from AppTheme.
 */
package app.audio7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The header of a feature sheet: [titleIcon] tinted [contentColor] on a rounded [backgroundColor]
 * tile, the [title], and a close button ([closeIcon], tinted [accentColor]) that runs [onClose].
 */
@Composable
fun FeatureHeader(
    title: String,
    titleColor: Color,
    titleIcon: Painter,
    backgroundColor: Color,
    contentColor: Color,
    closeIcon: Painter,
    accentColor: Color,
    onClose: () -> Unit,
    closeContentDescription: String,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(40.dp).background(backgroundColor, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The null contentDescription gives accessibility services no label for the title
            // icon. The title text next to it is what gets read.
            Image(painter = titleIcon, contentDescription = null, colorFilter = ColorFilter.tint(contentColor))
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the title all the width left over after the tile, the gap and the close
        // icon. This keeps the close icon at the end of the row, and long titles wrap to at most
        // two lines.
        Text(text = title, modifier = Modifier.weight(1f), color = titleColor, style = AppTheme.typography.title, maxLines = 2)
        // clickable comes before padding(4.dp), so the whole 32 dp box takes taps while the icon
        // is drawn 4 dp inset. The spoken label is set in the semantics block from
        // closeContentDescription, because the Image's own description is null.
        Image(
            painter = closeIcon,
            contentDescription = null,
            colorFilter = ColorFilter.tint(accentColor),
            modifier = Modifier
                .size(32.dp)
                .clickable { onClose() }
                .padding(4.dp)
                .semantics { contentDescription = closeContentDescription },
        )
    }
}
