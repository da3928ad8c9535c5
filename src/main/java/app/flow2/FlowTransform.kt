package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * onCompletion over [upstream]: [action] (a suspend (collector, cause) -> Unit, as
 * app.misc.AudioStateListenerStopper) runs when the flow ends, with the failure or null.
 */
class FlowTransform(private val upstream: Flow<*>, private val action: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val onCompletion = action as suspend FlowCollector<Any?>.(Throwable?) -> Unit
        upstream.onCompletion { cause -> onCompletion(this, cause) }.collect(collector)
    }
}
