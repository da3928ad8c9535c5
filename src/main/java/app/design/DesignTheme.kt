package app.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.AppTheme

/** The palette of the design system: accent, surfaces and outlines. */
class DesignPalette(
    val primary: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val outline: Color,
)

class DesignColors(val palette: DesignPalette)

/** Corner radii of the design system. */
class DesignCorners(val small: Dp, val medium: Dp, val large: Dp)

class DesignDimens(val corner: DesignCorners)

class DesignTypography(
    val titleSmall: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
)

/**
 * The design tokens the sheets draw with, read from the app theme ([AppTheme]) of the current
 * composition.
 */
object DesignTheme {
    val colors: DesignColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            DesignColors(DesignPalette(it.accent.primary, it.surface.primary, it.surface.variant, it.surface.outline))
        }

    val dimens: DesignDimens
        @Composable @ReadOnlyComposable get() = AppTheme.dimensions.cornerRadius.let {
            DesignDimens(DesignCorners(it.small, it.medium, it.large))
        }

    val typography: DesignTypography
        @Composable @ReadOnlyComposable get() = AppTheme.typography.let {
            DesignTypography(it.sectionTitle, it.body, it.bodySmall)
        }
}
