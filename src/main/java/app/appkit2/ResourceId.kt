/*
 * An IconSource identified by an integer id, with no tint, no gradient and a fixed gradient angle
 * of 15. The fixed fields take part in equality, hashing and the string form. Every instance holds
 * the same fixed values, so the id alone decides equality.
 */
package app.appkit2

import androidx.compose.ui.graphics.Color as Color2
import kotlin.Pair as Pair2

class ResourceId(
    val id: Int
) : IconSource {
    override val iconTintColor: Color2? = null
    override val backgroundGradient: Pair2<Color2, Color2>? = null
    /**
     * The angle is 15 even though backgroundGradient is null, unlike DrawableObj, which leaves the
     * angle null.
     */
    override val backgroundGradientAngle: Int? = 15

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceId) return false

        if (id != other.id) return false
        if (iconTintColor != other.iconTintColor) return false
        if (backgroundGradient != other.backgroundGradient) return false
        if (backgroundGradientAngle != other.backgroundGradientAngle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (iconTintColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundGradient?.hashCode() ?: 0)
        // The angle adds 15 at the last step; for example, id 7 gives 29791*7 + 15 = 208552.
        result = 31 * result + (backgroundGradientAngle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ResourceId(id=$id, iconTintColor=$iconTintColor, backgroundGradient=$backgroundGradient, backgroundGradientAngle=$backgroundGradientAngle)"
}
