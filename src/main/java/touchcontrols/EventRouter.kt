/*
 * Has the same shape as EventForwarder and wraps one EventManager in a read-only property.
 */
package touchcontrols

import app.events.EventManager

class EventRouter(
    val eventManager: EventManager
)
