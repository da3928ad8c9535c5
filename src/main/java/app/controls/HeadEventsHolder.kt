package app.controls

import app.core4.EventBus

/**
 * Wraps an EventBus reference without declaring any member that uses it.
 */
class HeadEventsHolder(
    private val eventManager: EventBus
)
