package app.flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of a state flow as a plain flow, for operators such as drop and transformLatest.
 * [kind] is the variant its call site passes (4: the shortcut changes of ShortcutFlowProvider);
 * the values are handed on unchanged, in order, and the flow ends or fails with the upstream.
 */
class StateMappingFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(it) }
    }
}
