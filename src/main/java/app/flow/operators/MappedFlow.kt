package app.flow.operators

import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream]'s values mapped by the step [kind] picks. Kind 2 (the profile's tests state): the
 * user's test results to their PTT result, null when there is none.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                2 -> collector.emit((value as MimiTestResults).ptt)
                else -> collector.emit(value)
            }
        }
    }
}
