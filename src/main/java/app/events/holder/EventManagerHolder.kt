/*
 * Holds one shared events instance in a single read-only property.
 */
package app.events.holder

import app.events5.SharedEvents

class EventManagerHolder(
    val eventManager: SharedEvents
)
