package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The colours and dimensions of the text-field dialog (app.ixnovan.CalibrationDialogContent kind 1),
 * read with the caller's composer. Colours are packed Compose colours (Color.value) so that the
 * lowered callers can hand them on as they are: dark text on a light surface, one blue accent.
 */
object ExceptionEvent {

    class TextTokens(@JvmField val main: Long, @JvmField val muted: Long, @JvmField val subtle: Long)

    class SurfaceTokens(@JvmField val outline: Long, @JvmField val gradient: Long)

    class AccentTokens(@JvmField val main: Long, @JvmField val subtle: Long)

    class Colors(@JvmField val text: TextTokens, @JvmField val surface: SurfaceTokens, @JvmField val accent: AccentTokens)

    class Spacing(@JvmField val small: Float, @JvmField val medium: Float, @JvmField val large: Float)

    class Dimensions(@JvmField val spacing: Spacing)

    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    private val colors = Colors(
        text = TextTokens(main = packed(0xFF1C1B1F), muted = packed(0xFF5F5F66), subtle = packed(0xFF8E8E93)),
        surface = SurfaceTokens(outline = packed(0xFFC4C4C9), gradient = packed(0xFFF4F4F6)),
        accent = AccentTokens(main = packed(0xFF2F5FD0), subtle = packed(0xFFDCE5FA)),
    )

    private val dimensions = Dimensions(Spacing(small = 8f, medium = 16f, large = 24f))

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getColors(composer: Composer): Colors = colors

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getDimensions(composer: Composer): Dimensions = dimensions
}
