/*
 * Wraps one EventManager; equality is by reference, not by its content.
 */
package app.spatial2

import app.events.EventManager

class EventManagerHolder(val eventManager: EventManager)
