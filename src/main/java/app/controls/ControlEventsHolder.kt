/*
 * Wraps an EventBus in a class with no members.
 */
package app.controls

import app.core4.EventBus

class ControlEventsHolder(
    private val eventManager: EventBus
)
