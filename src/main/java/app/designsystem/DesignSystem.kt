package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.AppTheme

/**
 * The design system as the multipoint sheet (app/crosssell3/PaywallSheetFragment) reads it:
 * colours in a base and an accent group, corner sizes and the body text style, all taken from the
 * app's theme ([theme.AppTheme]) that the sheet's content runs in.
 */
object DesignSystem {

    val colors: DesignColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            DesignColors(
                base = BaseColors(
                    primary = it.text.primary,
                    secondary = it.surface.secondary,
                    tertiary = it.surface.stroke,
                    outline = it.surface.outline,
                    highlight = it.accent.primary,
                    surface = it.surface.main,
                ),
                accent = AccentColors(primary = it.text.primary),
            )
        }

    val dimensions: DesignDimensions
        @Composable @ReadOnlyComposable get() = AppTheme.dimensions.cornerRadius.let {
            DesignDimensions(Corners(medium = it.medium, large = it.large))
        }

    val typography: DesignTypography
        @Composable @ReadOnlyComposable get() = DesignTypography(body = AppTheme.typography.body)
}

class DesignColors(val base: BaseColors, val accent: AccentColors)

/** Text and icons ([primary]), tiles ([secondary]), borders ([tertiary], [outline]), fills ([highlight]) and the background ([surface]). */
class BaseColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val outline: Color,
    val highlight: Color,
    val surface: Color,
)

/** Text on accent-filled controls. */
class AccentColors(val primary: Color)

class DesignDimensions(val corners: Corners)

class Corners(val medium: Dp, val large: Dp)

class DesignTypography(val body: TextStyle)
