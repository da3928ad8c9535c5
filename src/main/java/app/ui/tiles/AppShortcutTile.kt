package app.ui.tiles

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.components.ShortcutItem
import app.shortcut.StepLabel
import app.ui6.UiHelpers
import theme.AppTheme

/**
 * One app of the audio-app shortcut grid: the built [ShortcutItem] (icon in a circle over the
 * title, ringed when [selected]) with [horizontalSpacing] / [verticalSpacing] around it.
 */
@Composable
fun AppShortcutTile(
    modifier: Modifier,
    title: StepLabel,
    icon: UiHelpers,
    selected: Boolean,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    onClick: () -> Unit,
) {
    ShortcutItem(
        modifier = modifier.padding(horizontal = horizontalSpacing, vertical = verticalSpacing),
        title = title,
        icon = icon,
        selected = selected,
        selectedColor = AppTheme.colors.accent.primary,
        selectedBackgroundColor = AppTheme.colors.accent.container,
        clickAction = onClick,
    )
}
