/*
 * Builds the design-system theme the sheet components read, from AppTheme, on every access.
 * DesignTheme's getters wrap AppTheme's colours and dimensions in the smaller Design classes,
 * while typography passes through unchanged. Each getter is a read-only composable, so it can only
 * be read during composition.
 */
package design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import theme.AppColors
import theme.AppDimensions
import theme.AppTheme
import theme.AppTypography
import theme.TextColors

@Immutable
class DesignAccentColors(val main: Color, val container: Color, val surface: Color, val outline: Color)

@Immutable
class DesignBackgroundColors(val primary: Color, val secondary: Color)

@Immutable
class DesignColors(val accent: DesignAccentColors, val text: TextColors, val background: DesignBackgroundColors) {
    companion object {
        /**
         * Maps app colours by role: the accent container takes the icon container colour, surface
         * the secondary surface, outline the surface stroke, and the secondary background the item
         * background.
         */
        fun from(c: AppColors) = DesignColors(
            accent = DesignAccentColors(main = c.accent.main, container = c.icon.container, surface = c.surface.secondary, outline = c.surface.stroke),
            text = c.text,
            background = DesignBackgroundColors(primary = c.background.main, secondary = c.background.item),
        )
    }
}

@Immutable
class DesignCardDimensions(val iconSize: Dp, val cornerRadius: Dp)

@Immutable
class DesignDimensions(val card: DesignCardDimensions) {
    companion object {
        /**
         * Cards take the large size for icons and the medium corner radius.
         */
        fun from(d: AppDimensions) = DesignDimensions(DesignCardDimensions(iconSize = d.sizes.large, cornerRadius = d.cornerRadius.medium))
    }
}

/** The design system as the sheet components read it: a view of [AppTheme]'s colours, text styles and sizes. */
object DesignTheme {
    val colors: DesignColors
        @Composable @ReadOnlyComposable get() = DesignColors.from(AppTheme.colors)

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = AppTheme.typography

    val dimensions: DesignDimensions
        @Composable @ReadOnlyComposable get() = DesignDimensions.from(AppTheme.dimensions)
}
