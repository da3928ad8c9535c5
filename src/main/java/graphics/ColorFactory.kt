package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/**
 * Builds Compose colours for the Java/Kotlin colour holders that keep a colour as its packed Long
 * (Color.value as a Long): an ARGB value (Long literal or Int) in, the packed colour out.
 */
object ColorFactory {
    /** Packed value of the sRGB colour given as 0xAARRGGBB (in the low 32 bits of a Long). */
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun ofLong(argb: Long): Long = fromLong(argb)

    @JvmStatic
    fun argb(argb: Long): Long = fromLong(argb)

    @JvmStatic
    fun fromArgb(argb: Long): Long = fromLong(argb)

    /** Packed value of the sRGB colour given as an ARGB Int. */
    @JvmStatic
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun argbInt(argb: Int): Long = fromInt(argb)

    /** Relative luminance (0..1) of a packed colour. */
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    /** Packed value of [foreground] drawn over [background]. */
    @JvmStatic
    fun compositeOver(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
