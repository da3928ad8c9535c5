/*
 * Holds one shared event holder as a read-only property.
 */
package events

import app.flow3.SharedEventHolder

class EventManagerHolder(val eventManager: SharedEventHolder)
