/*
 * Keeps the given EventFlowHolder in a read-only property, exposed unchanged.
 */
package app.device2

import flows.EventFlowHolder

class EventManagerHolder(eventManager: EventFlowHolder) {
    val eventManager = eventManager
}
