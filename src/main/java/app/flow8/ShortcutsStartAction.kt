package app.flow8

import kotlinx.coroutines.flow.FlowCollector

/**
 * The onStart step of ShortcutFlowProvider.observeShortcuts ([kind] 2, the one its call site
 * passes; [completion] is the continuation slot, null there): a collector first gets an empty
 * list, so the widget shows no stale shortcuts until the first list arrives.
 */
class ShortcutsStartAction(
    private val kind: Int,
    private val completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(emptyList<Any?>())
    }
}
