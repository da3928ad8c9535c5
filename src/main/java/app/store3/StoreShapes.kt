package app.store3

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class StoreShapes(
  val cards: RoundedCornerShape = RoundedCornerShape(22.dp),
  val circle: Shape = CircleShape,
  val cardButtonRadius: Dp = 6.dp,
  val buttonRadius: Dp = 20.dp,
  val circleRadius: Dp = Int.MAX_VALUE.dp,
  val closeButtonRadius: Dp = 12.dp,
) {
    companion object {
        /** The default shapes, for Java callers (the constructor's Dp defaults are hidden from Java). */
        @JvmStatic
        fun defaults(): StoreShapes = StoreShapes()
    }
}
