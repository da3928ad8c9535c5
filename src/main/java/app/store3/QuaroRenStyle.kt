package app.store3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import quaroren.theme.QuaroRenColors
import quaroren.theme.QuaroRenTheme

/**
 * The fast-mute sheet's panel, button and text styles (imported by MuteFragment under the name
 * QuaroRenTheme), from the fast-mute colours (QuaroRenTheme.DefaultColors).
 */
object QuaroRenStyle {
    val colors: QuaroRenColorSet
        @Composable get() = QuaroRenColorSet(QuaroRenTheme.DefaultColors)

    val extendedColors: QuaroRenExtendedColors
        @Composable get() = QuaroRenExtendedColors(QuaroRenTheme.DefaultColors)

    val typography: QuaroRenTypography
        @Composable get() = QuaroRenTypography(MaterialTheme.typography.bodyMedium)
}

/** A background and the content colour drawn on it. */
class QuaroRenSurface(val background: Color, val foreground: Color)

/** The header's icon panel and the sheet's buttons. */
class QuaroRenColorSet(colors: QuaroRenColors) {
    val panel = QuaroRenSurface(
        Color(colors.featuresIconBackgroundStart.toULong()),
        Color(colors.featuresIconStart.toULong()),
    )
    val button = QuaroRenSurface(
        Color(colors.featuresPrimary.toULong()),
        Color(colors.featuresTypoPrimary.toULong()),
    )
}

/** The accent of the header's icon panel. */
class QuaroRenExtendedColors(colors: QuaroRenColors) {
    val panel = QuaroRenAccent(Color(colors.featuresAccentEnd.toULong()))
}

class QuaroRenAccent(val accent: Color)

/** The sheet's body text style. */
class QuaroRenTypography(val body: TextStyle)
