package app.ui.palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The colours of a sheet's background gradient. */
class PaletteColors(val gradientStart: Color, val gradientEnd: Color)

/** The sheet palette of the current app theme. */
object Palette {
    val colors: PaletteColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let { PaletteColors(it.gradientTop, it.gradientBottom) }
}
