/*
 * Holds an EventFlowHolder privately, received through a constructor visible only within the
 * module.
 */
package app.events.bridge

import app.events11.EventFlowHolder

class EventNotifier internal constructor(
    private val eventManager: EventFlowHolder,
) {
}
