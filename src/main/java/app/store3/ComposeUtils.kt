package app.store3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import quaroren.theme.QuaroRenColors
import quaroren.theme.QuaroRenDrawables
import quaroren.theme.QuaroRenTheme

/**
 * The fast-mute sheet's theme as MuteFragment reads it: the fast-mute colours
 * (QuaroRenTheme.DefaultColors) and the sheet's drawables (QuaroRenTheme.DefaultDrawables).
 */
object ComposeUtils {

    @Composable
    fun currentQuaroRenColors(): QuaroRenPalette = QuaroRenPalette(QuaroRenTheme.DefaultColors)

    val icons: QuaroRenIcons
        get() = QuaroRenIcons(QuaroRenTheme.DefaultDrawables)
}

/** The fast-mute colours under the names the sheet reads them by. */
class QuaroRenPalette(colors: QuaroRenColors) {
    val gradientStart: Color = Color(colors.featuresBackgroundStart.toULong())
    val gradientEnd: Color = Color(colors.featuresBackgroundEnd.toULong())
    val text: Color = Color(colors.featuresTypoPrimary.toULong())
    val accent: Color = Color(colors.featuresAccentStart.toULong())
}

/** The sheet's header and close drawables. */
class QuaroRenIcons(drawables: QuaroRenDrawables) {
    val header: Int = drawables.featureIcon
    val close: Int = drawables.closeButton
}
