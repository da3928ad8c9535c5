package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Helpers for Compose colours kept as their packed Long value (Color.value as a Long), for Java
 * code that cannot call Color's value-class members: equality, text form and alpha copies, plus
 * the Compose stability markers of the colour holders.
 */
object Color2 {
    /** No colour set. */
    val UNSPECIFIED: Color = Color.Unspecified

    /** Compose stability marker of the colour holder classes (0: stable). */
    @JvmField
    val stable: Int = 0

    @JvmField
    val stability: Int = 0

    @JvmField
    val hashSeed: Int = 0

    @JvmField
    val stableMarker: Int = 0

    /** The colour of a packed value. */
    @JvmStatic
    operator fun invoke(value: Long): Color = Color(value.toULong())

    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = colorEquals(first, second)

    @JvmStatic
    fun equalsValue(first: Long, second: Long): Boolean = colorEquals(first, second)

    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = colorEquals(first, second)

    @JvmStatic
    fun valueEquals(first: Long, second: Long): Boolean = colorEquals(first, second)

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = colorEquals(first, second)

    /** Compose's text form of the colour, e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun colorToString(value: Long): String = Color(value.toULong()).toString()

    @JvmStatic
    fun describe(value: Long): String = colorToString(value)

    @JvmStatic
    fun valueToString(value: Long): String = colorToString(value)

    @JvmStatic
    fun format(value: Long): String = colorToString(value)

    /** The holders' name for [colorToString] (Compose's text form, not a hex string). */
    @JvmStatic
    fun toHexString(value: Long): String = colorToString(value)

    /** The packed value of the colour with its alpha replaced. */
    @JvmStatic
    fun withAlpha(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()

    /** The ARGB int of a packed value (android.graphics.Color's form). */
    @JvmStatic
    fun toArgb(value: Long): Int = Color(value.toULong()).toArgb()

    @JvmStatic
    fun copyWithAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
