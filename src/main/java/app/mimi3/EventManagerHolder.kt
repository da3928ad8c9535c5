/*
 * Holds one EventBuffer, exposed as eventManager.
 */
package app.mimi3

import app.events9.EventBuffer

class EventManagerHolder(eventManager: EventBuffer) {
    val eventManager: EventBuffer = eventManager
}
