package storecomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui2.FilterUi

/**
 * The store's filter chips in one scrollable row, led by the home button when [showHomeButton]
 * (its [homeIcon] tinted [iconTint], described by [homeButtonDescription], a tap runs
 * [onHomeClick]). A chip is drawn on [chipColor] with a [borderWidth] border of [borderColor];
 * the [selectedFilter]'s chip is filled with [selectedColor] and its text is [selectedTextColor],
 * the others' [textColor]. A tap on a chip runs [onFilterClick]. [spacing] is added between chips.
 */
@Composable
fun StoreFilterBar(
    modifier: Modifier?,
    filters: List<FilterUi>,
    showHomeButton: Boolean,
    selectedFilter: FilterUi?,
    onFilterClick: (FilterUi) -> Unit,
    homeButtonDescription: String,
    chipColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    textColor: Color,
    selectedTextColor: Color,
    iconTint: Color,
    selectedColor: Color,
    homeIcon: ImageBitmap?,
    spacing: Dp,
    onHomeClick: () -> Unit,
) {
    Row(
        modifier = (modifier ?: Modifier).horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp + spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showHomeButton && homeIcon != null) {
            Image(
                bitmap = homeIcon,
                contentDescription = homeButtonDescription,
                colorFilter = ColorFilter.tint(iconTint),
                modifier = Modifier.size(32.dp).testTag("store_home_button").clickable(onClick = onHomeClick),
            )
        }
        filters.forEach { filter ->
            val selected = filter == selectedFilter
            Surface(
                shape = RoundedCornerShape(50),
                color = if (selected) selectedColor else chipColor,
                border = if (borderWidth > 0.dp) BorderStroke(borderWidth, borderColor) else null,
                modifier = Modifier.clickable { onFilterClick(filter) },
            ) {
                Text(
                    text = filter.title,
                    color = if (selected) selectedTextColor else textColor,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                )
            }
        }
    }
}
