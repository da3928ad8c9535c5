package app.rentenia.sources

import app.flow5.EventChannelHolder

/**
 * Holder kelas untuk [EventChannelHolder].
 */
class EventManagerHolder(val eventManager: EventChannelHolder)
