/*
 * Bundles the sizes and shapes that a voice control UI draws with: four Dp sizes and three Shape
 * values, each of which falls back to a default when the caller leaves it out. Each constructor
 * argument becomes a read-only property of the same name. equals, hashCode and toString are
 * written by hand over all seven values, so that instances holding the same values compare equal
 * and hash alike.
 */
package app.theme2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class VoiceControlShapes(
    extraLarge: Dp = 24.dp,
    large: Dp = 20.dp,
    medium: Dp = 16.dp,
    small: Dp = 8.dp,
    roundedSmall: Shape = RoundedCornerShape(8.dp),
    roundedLarge: Shape = RoundedCornerShape(20.dp),
    circle: Shape = CircleShape
) {


    public val extraLarge: Dp = extraLarge


    public val large: Dp = large


    public val medium: Dp = medium


    public val small: Dp = small


    public val roundedSmall: Shape = roundedSmall


    public val roundedLarge: Shape = roundedLarge


    public val circle: Shape = circle

    /**
     * Two instances are equal only when every size and every shape matches. Shapes are compared
     * with their own equals, so a shape that is equal by value counts the same as the identical
     * object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceControlShapes) return false
        return extraLarge.equals(other.extraLarge) &&
                large.equals(other.large) &&
                medium.equals(other.medium) &&
                small.equals(other.small) &&
                roundedSmall == other.roundedSmall &&
                roundedLarge == other.roundedLarge &&
                circle == other.circle

    }

    /**
     * Folds the seven hashes in the same order that equals compares them, multiplying by 31 before
     * each addition, so objects that are equal here always get the same hash.
     */
    override fun hashCode(): Int {
        var result = extraLarge.hashCode()
        result = (31 * result + large.hashCode())
        result = (31 * result + medium.hashCode())
        result = (31 * result + small.hashCode())
        result = (31 * result + roundedSmall.hashCode())
        result = (31 * result + roundedLarge.hashCode())
        result = (31 * result + circle.hashCode())

        return result
    }

    override fun toString(): String {
        return "VoiceControlShapes(" +
                "extraLarge=$extraLarge, " +
                "large=$large, " +
                "medium=$medium, " +
                "small=$small, " +
                "roundedSmall=$roundedSmall, " +
                "roundedLarge=$roundedLarge, " +
                "circle=$circle)"

    }


}
