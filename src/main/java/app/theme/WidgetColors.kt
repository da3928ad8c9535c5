package app.theme

import androidx.compose.ui.graphics.Color

/** One colour of the home-screen widget. */
class WidgetColor(val color: Color)

/**
 * Colours of the home-screen widget, which is drawn outside any Compose theme: its shortcut tiles
 * sit on the dark surface colour of the app palette.
 */
object WidgetColors {
    @JvmStatic
    val shortcutBackground = WidgetColor(Color(0xFF262627))
}
