/*
 * Filters each emitted list of shortcuts against an allowed list before passing it downstream,
 * with mode choosing what is compared: sub-category for 0, category for 1, view type otherwise.
 * One instance keeps one mode for its whole life, and every incoming value produces exactly one
 * downstream emission, which may be an empty list.
 */
package app.flow8

import app.display.DisplayViewBase
import app.display.DisplayViewShortcut
import app.display.DisplayViewState
import app.display.HotWordsShortcut
import app.display.TouchControlShortcut
import app.shortcut.ActionButtonSubCategory
import app.shortcut.DisplayViewSubCategory
import app.shortcut.HotWordsSubCategory
import app.shortcut.ShortcutType
import kotlinx.coroutines.flow.FlowCollector

class ShortcutFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val allowed: List<Any?>?,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Keeps shortcuts whose sub-category is allowed; no list keeps everything.
            0 -> {
                val items = value as List<DisplayViewState>
                // Once a list is given, any display kind not matched below is dropped, and an
                // empty list yields an empty result.
                val filtered = allowed
                    ?.let { allow ->
                        items.filter { display ->
                            when (display) {
                                is DisplayViewShortcut -> DisplayViewSubCategory in allow
                                is HotWordsShortcut -> HotWordsSubCategory in allow
                                is TouchControlShortcut -> ActionButtonSubCategory(display.type as ShortcutType) in allow
                                else -> false
                            }
                        }
                    }
                    ?: items
                downstream.emit(filtered)
            }

            // Keeps shortcuts whose category is allowed; no list keeps everything.
            1 -> {
                val items = value as List<DisplayViewState>
                val filtered = allowed
                    ?.let { allow ->
                        items.filter { item ->
                            item.provideLayout().categories.any { it in allow }
                        }
                    }
                    ?: items
                downstream.emit(filtered)
            }

            else -> {
                val items = value as List<DisplayViewBase>
                // This branch has no pass-through for a missing list, so allowed must be non-null
                // here.
                val filtered = items.filter { allowed!!.contains(it.viewType) }
                downstream.emit(filtered)
            }
        }
    }
}
