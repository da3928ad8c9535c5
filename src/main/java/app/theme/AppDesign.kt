package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.AppTheme

/** Content colours of the design tokens (text, icons, inactive and outlined parts). */
class AppDesignContentColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val inactive: Color,
    val outline: Color,
    val highlight: Color,
)

/** Accent colours of the design tokens. */
class AppDesignAccentColors(val primary: Color, val secondary: Color, val tertiary: Color)

class AppDesignColors(val content: AppDesignContentColors, val accent: AppDesignAccentColors)

/** Corner radii of the design tokens. */
class AppDesignCorners(val small: Dp, val medium: Dp, val large: Dp)

class AppDesignDimens(val corner: AppDesignCorners)

class AppDesignTypography(val title: TextStyle, val body: TextStyle)

/**
 * Design tokens of the sheets, read from the app theme ([AppTheme]) of the current composition.
 */
object AppDesign {

    @Composable
    @ReadOnlyComposable
    fun colors(): AppDesignColors = AppTheme.colors.let {
        AppDesignColors(
            content = AppDesignContentColors(
                primary = it.content.primary,
                secondary = it.content.secondary,
                tertiary = it.accent.primary,
                inactive = it.surface.stroke,
                outline = it.surface.outline,
                highlight = it.surface.primary,
            ),
            accent = AppDesignAccentColors(it.accent.primary, it.accent.secondary, it.accent.main),
        )
    }

    @Composable
    @ReadOnlyComposable
    fun dimens(): AppDesignDimens = AppTheme.dimensions.cornerRadius.let {
        AppDesignDimens(AppDesignCorners(it.small, it.medium, it.large))
    }

    @Composable
    @ReadOnlyComposable
    fun typography(): AppDesignTypography = AppTheme.typography.let {
        AppDesignTypography(title = it.title, body = it.body)
    }
}
