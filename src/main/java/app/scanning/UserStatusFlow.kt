package app.scanning

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The role of the R8-merged app.scanning.IndexedFlowCollector that the profile's StatusViewModel
 * uses (its kind 5, over a forwarding collector): hands every state of the SDK's user flow on to
 * the collector unchanged.
 */
class UserStatusFlow<T>(
    private val source: Flow<T>,
    val kind: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect { collector.emit(it) }
    }
}
