/*
 * Wraps one EventManager as a read-only property, the same shape as EventSink.
 */
package app.eventholder

import app.events.EventManager

class EventSource(val eventManager: EventManager)
