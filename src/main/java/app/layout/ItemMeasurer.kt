package app.layout

import androidx.compose.runtime.State
import app.dispatch.ContentLambda
import app.measure.MeasuredItem

/**
 * Measures the items of a lazy layout: reads the current content from `itemState` and lets
 * `itemFactory` build the measured item.
 */
class ItemMeasurer(
    val itemState: State<Any?>,
    val reversed: Boolean,
    val itemFactory: Factory
) {
    fun interface Factory {
        fun create(index: Int, constraints: Long, reversed: Boolean, content: ContentLambda): MeasuredItem
    }
}
