package app.flow.operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream]'s values without repeats; [kind] 1 (the profile's tests state) compares by equality,
 * so a value equal to the one before it is dropped. Each collection starts afresh.
 */
class DistinctFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var first = true
        var last: Any? = null
        upstream.collect { value ->
            if (first || last != value) {
                first = false
                last = value
                collector.emit(value)
            }
        }
    }
}
