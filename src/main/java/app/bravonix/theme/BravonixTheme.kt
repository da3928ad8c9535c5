package app.bravonix.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.torrabex.BravonixColors
import app.torrabex.BravonixColorsLocal

/**
 * The broadcast screen's theme: its colours as Compose colours, read from the Bravonix colours
 * provided to the composition (app.torrabex.BravonixColorsLocal).
 */
object BravonixTheme {

    val colors: BravonixThemeColors
        @Composable @ReadOnlyComposable get() = BravonixThemeColors(BravonixColorsLocal.LocalBravonixColors.current)
}

/**
 * The broadcast screen's colours: the page gradient (its background colours), the gradient while a
 * stream plays (its accent colours) and the sheet under the lists (its primary colour).
 */
class BravonixThemeColors(private val colors: BravonixColors) {
    val gradientStart: Color get() = Color(colors.backgroundStart.toULong())
    val gradientEnd: Color get() = Color(colors.backgroundEnd.toULong())
    val activeGradientStart: Color get() = Color(colors.accentStart.toULong())
    val activeGradientEnd: Color get() = Color(colors.accentEnd.toULong())
    val sheetBackground: Color get() = Color(colors.primary.toULong())
}
