/*
 * Wraps a shared event holder in a read-only property.
 */
package events

import app.flow3.SharedEventHolder

class EventManagerOwner(val eventManager: SharedEventHolder)
