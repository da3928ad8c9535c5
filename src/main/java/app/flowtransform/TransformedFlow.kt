package app.flowtransform

import app.display.DisplayViewShortcut
import app.display.HotWordsShortcut
import app.display.TouchControlShortcut
import app.rentenia.session.FlowCollectorAdapter
import app.shortcut.ActionButtonSubCategory
import app.shortcut.DisplayViewSubCategory
import app.shortcut.HotWordsSubCategory
import app.shortcut.ShortcutType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stage of ObserveAssignedShortcuts' flow of shortcut lists. Kind 13 orders each list by the
 * position of its sub-category in [arg] (null keeps the order; unlisted ones go last, in their
 * order). Kind 14 resolves each list against [arg], the ObserveAssignedShortcuts whose repository
 * knows the device buttons (FlowCollectorAdapter case 19).
 */
class TransformedFlow(private val upstream: Flow<*>, private val arg: Any?, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            13 -> upstream.collect { value ->
                val order = arg as List<Any?>?
                val items = value as List<Any?>
                collector.emit(if (order == null) items else items.sortedBy { rank(order, it) })
            }
            14 -> upstream.collect(FlowCollectorAdapter(19, collector, arg))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /** The item's sub-category position in [order] (the same sub-categories ShortcutFilterCollector tests). */
    private fun rank(order: List<Any?>, item: Any?): Int {
        val subCategory = when (item) {
            is DisplayViewShortcut -> DisplayViewSubCategory
            is HotWordsShortcut -> HotWordsSubCategory
            is TouchControlShortcut -> ActionButtonSubCategory(item.type as ShortcutType)
            else -> null
        }
        val index = order.indexOf(subCategory)
        return if (index < 0) Int.MAX_VALUE else index
    }
}
