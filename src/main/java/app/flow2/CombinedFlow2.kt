package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Kind 1 is combine: after both flows have emitted, every new value of either one runs
 * [transform] (a suspend (a, b) -> result) on the latest pair and emits its result.
 */
class CombinedFlow2(
    private val first: Flow<*>,
    private val second: Flow<*>,
    private val transform: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        check(kind == 1) { "CombinedFlow2 kind $kind" }
        @Suppress("UNCHECKED_CAST")
        val combiner = transform as suspend (Any?, Any?) -> Any?
        combine(first, second) { a, b -> combiner(a, b) }.collect(collector)
    }
}
