/*
 * Replays one of four composable calls from arguments stored at construction, so the call can be
 * run again later as a restart block. The file-level suppression lets it reach Compose members
 * that are not public, such as updateChangedFlags and ProvideCommonCompositionLocals. Each branch
 * casts the three stored values to the types its target expects, so the constructor arguments must
 * match the chosen kind or a ClassCastException is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.shapes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Constraints
import app.ui.components.ActionItem
import app.ui.components.ActionItemModel
import app.ui.theme.TouchControlsTheme

/**
 * Lambda that recomposes one of several composables, chosen by [kind], with the stored arguments.
 */
class SwitchingLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Function<*>,
    private val flags: Int,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(receiver: Any?, value: Any?) {
        // The receiver must be the Composer that drives the recomposition.
        val composer = receiver as Composer
        (value as Number).toInt()
        // Kind 0 replays TouchControlsTheme, 1 SubcomposeLayout, 2 ProvideCommonCompositionLocals,
        // and any other value ActionItem. Every branch ORs 1 into the stored flags, setting the
        // force bit so the replayed call runs instead of skipping.
        when (kind) {
            0 -> TouchControlsTheme(
                first as Color?,
                second as Color?,
                third as ComposableLambda,
                composer,
                updateChangedFlags(flags or 1)
            )

            1 -> SubcomposeLayout(
                first as SubcomposeLayoutState,
                second as Modifier,
                third as SubcomposeMeasureScope.(Constraints) -> MeasureResult,
                composer,
                updateChangedFlags(flags or 1)
            )

            2 -> ProvideCommonCompositionLocals(
                first as Owner,
                second as UriHandler,
                third as ComposableLambda,
                composer,
                updateChangedFlags(flags or 1)
            )

            else -> ActionItem(
                first as Modifier,
                second as ActionItemModel,
                third as () -> Unit,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
