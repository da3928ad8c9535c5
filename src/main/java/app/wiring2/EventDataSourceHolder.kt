package app.wiring2

import quaridex.data.DropLatestChannels

/**
 * Provides access to event data source.
 */
class EventDataSourceHolder(
    val eventDataSource: DropLatestChannels
)
