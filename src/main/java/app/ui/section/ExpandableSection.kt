/*
 * Draws a rounded, bordered card whose header row shows or hides the body below it. One saved
 * Boolean drives three things: the header's click toggles it, the arrow's rotation follows it, and
 * it decides whether content is composed. With alwaysExpanded set, the header cannot be clicked,
 * the arrow is hidden and the body is always shown, whatever the saved value holds.
 */
package app.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import theme.AppTheme

/**
 * A rounded section with a title row that opens and closes its [content]. It starts open when
 * [initiallyExpanded]; while [alwaysExpanded] the title row does not close it. [subtitle] is shown
 * under the title when given, [trailing] at the end of the title row.
 */
@Composable
fun ExpandableSection(
    modifier: Modifier,
    title: String,
    titleColor: Color,
    iconColor: Color,
    background: Brush,
    border: Brush,
    borderWidth: Float,
    cornerRadius: Dp,
    initiallyExpanded: Boolean,
    alwaysExpanded: Boolean,
    subtitle: String?,
    content: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)?,
) {
    // rememberSaveable keeps the open state across recomposition and saved-state restore;
    // initiallyExpanded is read only when no saved value exists, so changing it later does not
    // reopen or close a shown section.
    var expanded by rememberSaveable { mutableStateOf(initiallyExpanded) }
    val shape = RoundedCornerShape(cornerRadius)
    Column(
        modifier = modifier
            .background(background, shape)
            .border(borderWidth.dp, border, shape),
    ) {
        // clickable comes before padding, so the whole 16 dp padded header is the tap target; with
        // alwaysExpanded the click is disabled and expanded never flips.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !alwaysExpanded) { expanded = !expanded }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the titles all the width left over, pushing trailing and the arrow
            // to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                AppText(text = title, color = titleColor, style = AppTheme.typography.sectionTitle)
                if (subtitle != null) {
                    AppText(text = subtitle, color = titleColor, style = AppTheme.typography.bodySmall)
                }
            }
            if (trailing != null) trailing()
            if (!alwaysExpanded) {
                // The arrow is drawn as is while closed and turned 180 degrees while open.
                Image(
                    painter = painterResource(android.R.drawable.arrow_down_float),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconColor),
                    modifier = Modifier.size(16.dp).rotate(if (expanded) 180f else 0f),
                )
            }
        }
        // The body is composed only while shown, so any state remembered inside content is dropped
        // when the section closes.
        if (expanded || alwaysExpanded) {
            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                content()
            }
        }
    }
}
