/*
 * Pushes agent events into the device worker's shared flow without suspending. tryEmit returns
 * false instead of waiting when the flow cannot take the event.
 */
package app.events8

import norratro.AgentEvent
import app.device.session.DeviceWorker

class EventPublisher(
    private val eventDataSource: DeviceWorker,
) {
    fun publish(event: AgentEvent) {
        (eventDataSource.tertiary as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).tryEmit(event)
    }

    /** Sends [event] to the UI, as [publish]. */
    fun send(event: AgentEvent) = publish(event)
}
