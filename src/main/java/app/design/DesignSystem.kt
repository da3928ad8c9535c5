package app.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A filled control's colours: its [container] and the [content] drawn on it. */
class DesignControlColors(val container: Color, val content: Color)

/** A surface's colour. */
class DesignSurfaceColors(val container: Color)

class DesignSystemColors(
    val button: DesignControlColors,
    val secondaryButton: DesignControlColors,
    val surface: DesignSurfaceColors,
)

/** Icon and corner sizes of the design system. */
class DesignSizes(val small: Dp, val medium: Dp, val large: Dp)

class DesignSystemDimensions(val size: DesignSizes)

class DesignSystemTypography(val bodyMedium: TextStyle)

/** A text colour of the palette. */
class DesignTextColor(val color: Color)

class DesignSystemPalette(val secondaryText: DesignTextColor)

/**
 * The design tokens the spatial-audio sheet (app.dialog.BridaNixSheet) draws with: buttons,
 * surfaces, sizes, text styles and the secondary text colour, read from the app theme ([AppTheme])
 * of the current composition, as [DesignTheme] does for the other sheets.
 */
object DesignSystem {
    val colors: DesignSystemColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            DesignSystemColors(
                button = DesignControlColors(it.surface.primary, it.text.primary),
                secondaryButton = DesignControlColors(it.surface.secondary, it.text.primary),
                surface = DesignSurfaceColors(it.card.background),
            )
        }

    val dimensions: DesignSystemDimensions
        get() = DesignSystemDimensions(DesignSizes(small = 16.dp, medium = 24.dp, large = 32.dp))

    val typography: DesignSystemTypography
        @Composable @ReadOnlyComposable get() = DesignSystemTypography(AppTheme.typography.bodyMedium)

    val palette: DesignSystemPalette
        @Composable @ReadOnlyComposable get() = DesignSystemPalette(DesignTextColor(AppTheme.colors.text.secondary))
}
