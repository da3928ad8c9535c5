package app.dashboard2

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import theme.BackgroundColors
import theme.ButtonShapes

/**
 * The theme tokens that the dashboard item ([GradientSurface]) reads under its own names: the two
 * ends of the background gradient as ARGB ints, and the corner radius of the theme's buttons.
 */
val BackgroundColors.primary: Int
    get() = gradientStart.toArgb()

val BackgroundColors.secondary: Int
    get() = gradientEnd.toArgb()

val ButtonShapes.corner: Dp
    get() = radius
