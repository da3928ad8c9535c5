package app.hearing

import app.events.EventManager

/**
 * Small class containing the wrapped EventManager object, which is used to wrap the event manager.
 */
internal class EventManagerHolder(val eventManager: EventManager)
