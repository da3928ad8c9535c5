package app.ui.shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes and shapes for touch controls.
 * @property extraLarge extra large size
 * @property large large size
 * @property medium medium size
 * @property small small size
 * @property roundedSmall rounded shape with small corners
 * @property roundedLarge rounded shape with large corners
 * @property circle circle
 */
@Suppress("SpellCheckingInspection")
data class TouchControlsShapes(
    val extraLarge: Dp = 24.dp,
    val large: Dp = 20.dp,
    val medium: Dp = 16.dp,
    val small: Dp = 8.dp,
    val roundedSmall: Shape = RoundedCornerShape(small),
    val roundedLarge: Shape = RoundedCornerShape(large),
    val circle: Shape = CircleShape
) {


    /**
     * Folds the seven properties in declaration order, multiplying the running value by 31 before
     * adding each hash. Overflow wraps silently, and reordering fields changes the result.
     */
    override fun hashCode(): Int {
        // The first step is 31 times the extraLarge hash plus the large hash.
        val result = 31 * extraLarge.hashCode() + large.hashCode()
        val result2 = 31 * result + medium.hashCode()
        val result3 = 31 * result2 + small.hashCode()
        val result4 = 31 * result3 + roundedSmall.hashCode()
        val result5 = 31 * result4 + roundedLarge.hashCode()
        return 31 * result5 + circle.hashCode()
    }

}
