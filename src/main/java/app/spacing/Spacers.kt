package app.spacing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/** Empty space of [height] in a column (the design system's spacer, spacing.VerticalSpacer). */
@Composable
fun VerticalSpacer(height: Dp) = spacing.VerticalSpacer(height)

/** Empty space of [width] in a row. */
@Composable
fun HorizontalSpacer(width: Dp) = spacing.HorizontalSpacer(width)

/** Vertical spacers between list items, for callers that pass the composer themselves; sizes in dp. */
object Spacers {
    @JvmStatic
    fun itemSpacer(height: Int, composer: Composer, changed: Int) = spacing.Spacers.vertical(height, composer, changed)

    @JvmStatic
    fun listSpacer(height: Int, composer: Composer, changed: Int) = spacing.Spacers.vertical(height, composer, changed)

    @JvmStatic
    fun space(height: Int, composer: Composer, changed: Int) = spacing.Spacers.vertical(height, composer, changed)
}
