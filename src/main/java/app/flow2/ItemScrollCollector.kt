package app.flow2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The role of [OperatorCollector] kind 7 (app.compose2.ItemsCollector): on each value of the
 * items' snapshot flow, scrolls [listState] to the entry [key] of [items], when the list holds it.
 */
class ItemScrollCollector(
    private val items: List<*>,
    private val listState: LazyListState,
    private val key: String,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val index = items.indexOf(key)
        if (index >= 0) listState.scrollToItem(index)
    }
}
