package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Empty space of [height] in a column. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** Empty space of [width] in a row. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/** Empty space closing a row. */
@Composable
fun TrailingSpacer(width: Dp) = HorizontalSpacer(width)

@Composable
fun renderVerticalSpacer(height: Dp) = VerticalSpacer(height)

/** `20.dp.vSpace()`: vertical space of this size. */
@Composable
fun Dp.vSpace() = VerticalSpacer(this)

@Composable
fun Dp.hSpace() = HorizontalSpacer(this)

/** Spacers by direction, `Gaps.Vertical(16.dp)`. */
object Gaps {
    @Composable
    fun Vertical(height: Dp) = VerticalSpacer(height)

    @Composable
    fun Horizontal(width: Dp) = HorizontalSpacer(width)
}

/** Horizontal padding inside a button, in dp. */
@Immutable
class ButtonSpacing(val horizontal: Int) {
    val padding: Dp get() = horizontal.dp
}

/** Runs [content] in the composition of [composer] (for callers that pass the composer themselves). */
@Suppress("UNCHECKED_CAST")
internal fun runIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** Spacers for callers that pass the composer themselves; sizes in dp. */
object Spacers {
    @JvmStatic
    fun vertical(height: Float, composer: Composer, changed: Int) = runIn(composer) { VerticalSpacer(height.dp) }

    @JvmStatic
    fun vertical(height: Int, composer: Composer, changed: Int) = vertical(height.toFloat(), composer, changed)

    @JvmStatic
    fun horizontal(width: Float, composer: Composer, changed: Int) = runIn(composer) { HorizontalSpacer(width.dp) }

    @JvmStatic
    fun horizontal(width: Int, composer: Composer, changed: Int) = horizontal(width.toFloat(), composer, changed)

    @Composable
    fun vertical(height: Dp) = VerticalSpacer(height)

    @Composable
    fun horizontal(width: Dp) = HorizontalSpacer(width)
}

/** Same spacers under the name some screens use. */
typealias Spacing = Spacers
