package app.wiring2

import app.flow2.EventChannel

/**
 * Provides access to event data source.
 */
class EventDataSourceHolder(
    val eventDataSource: EventChannel
)
