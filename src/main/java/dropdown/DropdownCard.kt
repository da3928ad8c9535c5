/*
 * Draws an expandable card: a tappable header row with the title, optional subtitle and a state
 * icon, and the content below it only while expanded. The expanded flag lives in saveable state,
 * so it survives recreation; initiallyExpanded only seeds it.
 */
package dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp

/**
 * A card with a [title] row that expands to show [content] below it. The title row shows
 * [collapsedIcon] or [expandedIcon] at its end; [contentPadding] and [cornerRadius] are in dp.
 * When [enabled], a tap toggles the card and reports the new state to [onExpandedChange].
 * [subtitle], when given, shows under the title.
 */
@Composable
fun DropdownCard(
    modifier: Modifier = Modifier,
    title: String,
    textColor: Color,
    backgroundColor: Color,
    collapsedIcon: ImageBitmap?,
    expandedIcon: ImageBitmap?,
    contentPadding: Float,
    cornerRadius: Float,
    enabled: Boolean,
    initiallyExpanded: Boolean,
    subtitle: String?,
    content: @Composable () -> Unit,
    onExpandedChange: ((Boolean) -> Unit)?,
) {
    // rememberSaveable reads initiallyExpanded once; later changes to that argument do not reset
    // the card.
    var expanded by rememberSaveable { mutableStateOf(initiallyExpanded) }
    val shape = RoundedCornerShape(cornerRadius.dp)
    // Clip and background share one shape, so the expanded content is also cut to the rounded
    // corners.
    Column(modifier = modifier.clip(shape).background(backgroundColor, shape)) {
        // The whole header row is the tap target. When enabled is false, taps are ignored and the
        // card keeps its current state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled) {
                    // The state is flipped first, so onExpandedChange receives the new value, e.g.
                    // true after tapping a collapsed card.
                    expanded = !expanded
                    onExpandedChange?.invoke(expanded)
                }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts the leftover width, pushing the icon to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = textColor)
                if (subtitle != null) Text(text = subtitle, color = textColor)
            }
            // A null icon for the current state draws neither the icon nor its 12 dp gap.
            val icon = if (expanded) expandedIcon else collapsedIcon
            if (icon != null) {
                Spacer(Modifier.width(12.dp))
                Image(bitmap = icon, contentDescription = null, modifier = Modifier.size(24.dp))
            }
        }
        if (expanded) {
            // contentPadding is applied only horizontally, taken as dp.
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = contentPadding.dp)) {
                content()
            }
        }
    }
}
