package app.wiring2

import quaridex.data.DropLatestChannels

/**
 * Provides access to event manager.
 */
class EventManagerHolder(
    val eventDataSource: DropLatestChannels
)
