/*
 * A class that only holds the EventHolder passed to its constructor.
 */
package app.events4

import app.events3.EventHolder

class EventManagerHolder(val eventManager: EventHolder)
