package app.controls

import app.core4.EventBus

/**
 * Wraps the EventBus whose events the head-gesture screen shares (BrameDorViewModel.stateFlow).
 */
class HeadEventsHolder(
    val eventManager: EventBus
)
