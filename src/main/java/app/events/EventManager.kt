package app.events

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The bus of the app's UI events (a feature screen closed, a sheet event...): events published to
 * it reach every current collector; a slow collector makes older events drop, never the sender wait.
 */
class EventManager(replay: Int = 0) {

    /** [replay]: how many of the last events a new collector gets first (a screen's data source keeps its last state). */
    private val bus = MutableSharedFlow<Any>(replay = replay, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The events, as a flow that can also publish. */
    val events: Events = Events(bus)

    /** The same events under the names some callers use. */
    val eventBus: Events get() = events
    val updates: SharedFlow<Any> get() = events
    val flow: SharedFlow<Any> get() = events

    fun dispatch(event: Any) = events.publish(event)

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    class Events(private val flow: MutableSharedFlow<Any>) : SharedFlow<Any> by flow {
        fun publish(event: Any) {
            flow.tryEmit(event)
        }

        fun post(event: Any) = publish(event)
    }
}
