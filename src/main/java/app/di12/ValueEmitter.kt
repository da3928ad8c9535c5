/*
 * Emits one empty list to the wrapped collector on each run.
 */
package app.di12

import kotlinx.coroutines.flow.FlowCollector

class ValueEmitter(
    private val collector: FlowCollector<List<Any>>
) {

    suspend fun run() {
        collector.emit(emptyList())
    }
}
