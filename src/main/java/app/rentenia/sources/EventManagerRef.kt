package app.rentenia.sources

import app.flow5.EventChannelHolder

/**
 * Holder kelas untuk akses [EventChannelHolder].
 */
class EventManagerRef(val eventManager: EventChannelHolder)
