package app.themecolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** One colour role of the theme: its [base] colour. */
class ColorRole(val base: Color)

/** The theme's colour roles as the widget and overlay composables read them. */
class ThemeColors(val primary: ColorRole)

/** The current theme's colours: primary = the brand's primary colour. */
@Composable
fun themeColors(): ThemeColors = ThemeColors(primary = ColorRole(AppTheme.colors.brand.primary))
