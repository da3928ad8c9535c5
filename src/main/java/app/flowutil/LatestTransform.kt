package app.flowutil

import app.flow8.ShortcutFlowLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * The transformLatest body of ShortcutFlowProvider.observeShortcuts: for each change it loads the
 * shortcuts again through [onChange] and emits the result (a newer change cancels a load still
 * running). [completion] is the continuation slot its call site passes (null).
 */
class LatestTransform(
    private val completion: Any?,
    private val onChange: ShortcutFlowLambda,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, change: Any?) {
        collector.emit(onChange.load())
    }
}
