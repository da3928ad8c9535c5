package app.wiring2

import app.flow2.EventChannel

/**
 * Provides access to event manager.
 */
class EventManagerHolder(
    val eventDataSource: EventChannel
)
