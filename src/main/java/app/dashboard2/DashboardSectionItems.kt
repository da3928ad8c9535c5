/*
 * Adds the dashboard's section tiles to a lazy grid, in list order, with the optional add tile
 * always placed after the last section. The section and add tiles share the local tile() sizing
 * and the same card background and corner radius, so both kinds are always the same size.
 */
package app.dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The dashboard grid's cells: one tile per section of [list] (click -> [onSectionClicked]) and,
 * when [showAddButton], a trailing "+" tile (click -> [onAddButtonClick]). Tiles are
 * [itemHeight] dp high when that is set (> 0), else at least [minItemSize].
 */
fun <T> LazyGridScope.dashboardSectionItems(
    list: List<T>,
    showAddButton: Boolean,
    itemHeight: Float,
    onSectionClicked: (T) -> Unit,
    onAddButtonClick: () -> Unit,
    minItemSize: Dp,
) {
    // Defined inside the function so it can read itemHeight and minItemSize. For example, 120f
    // gives every tile 120.dp, while 0f or less gives full width with minItemSize only as a floor,
    // so tall text can grow a tile.
    fun Modifier.tile(): Modifier =
        if (itemHeight > 0f) fillMaxWidth().height(itemHeight.dp) else fillMaxWidth().defaultMinSize(minHeight = minItemSize)
    // No key is passed, so tiles are keyed by position. An empty list adds no section tiles, but
    // the add tile can still appear.
    items(list) { section ->
        Box(
            modifier = Modifier
                .tile()
                .background(AppTheme.colors.card.background, RoundedCornerShape(AppTheme.dimensions.tile.cornerRadius))
                .clickable { onSectionClicked(section) }
                .padding(12.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            // The label is whatever T's toString returns.
            Text(text = section.toString(), color = AppTheme.colors.text.primary, style = AppTheme.typography.sectionTitle)
        }
    }
    if (showAddButton) {
        item {
            // Unlike a section tile, this tile has no inner padding and centres its content
            // instead of aligning it bottom-start.
            Box(
                modifier = Modifier
                    .tile()
                    .background(AppTheme.colors.card.background, RoundedCornerShape(AppTheme.dimensions.tile.cornerRadius))
                    .clickable { onAddButtonClick() },
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "+", color = AppTheme.colors.accent.primary, style = AppTheme.typography.headline)
            }
        }
    }
}
