/*
 * Holds one EventManager; not a data class, so equality is by reference.
 */
package app.spatial2

import app.events.EventManager

class EventBusHolder(val eventManager: EventManager)
