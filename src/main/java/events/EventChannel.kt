package events

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-shot events from a view model to its screen: each value emitted is received by one
 * collector once; values emitted while nobody collects wait in the buffer.
 */
class EventChannel<T> : Flow<T> {

    private val channel = Channel<T>(Channel.BUFFERED)

    /** Sends [value] to the screen; suspends while the buffer is full. */
    suspend fun emit(value: T) {
        channel.send(value)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        channel.receiveAsFlow().collect(collector)
    }
}
