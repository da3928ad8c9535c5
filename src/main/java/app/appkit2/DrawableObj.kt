/*
 * Wraps an Android Drawable as an IconSource whose tint, gradient and gradient angle are all fixed
 * at null. Equality, hashing and the string form still include those fixed fields, so two
 * instances can differ only by their drawable.
 */
package app.appkit2

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color as Color2
import kotlin.Pair as Pair2

class DrawableObj(
    val drawable: Drawable,
) : IconSource {
    override val iconTintColor: Color2? = null
    override val backgroundGradient: Pair2<Color2, Color2>? = null
    override val backgroundGradientAngle: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableObj) return false

        // The drawable is compared with its own equals, which is a reference check unless the
        // Drawable subclass overrides it.
        if (drawable != other.drawable) return false
        if (iconTintColor != other.iconTintColor) return false
        if (backgroundGradient != other.backgroundGradient) return false
        if (backgroundGradientAngle != other.backgroundGradientAngle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // The three null fields each add 0, so the hash is the drawable's hash times 29791 (31
        // cubed).
        result = 31 * result + (iconTintColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundGradient?.hashCode() ?: 0)
        result = 31 * result + (backgroundGradientAngle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DrawableObj(drawable=$drawable, iconTintColor=$iconTintColor, backgroundGradient=$backgroundGradient, backgroundGradientAngle=$backgroundGradientAngle)"
}
