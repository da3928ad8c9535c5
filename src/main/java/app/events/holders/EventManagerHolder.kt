/*
 * Wraps one EventManager so it can be passed as a single value.
 */
package app.events.holders

import app.events.EventManager

class EventManagerHolder(
    val eventManager: EventManager
)
