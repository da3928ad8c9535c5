/*
 * Holds the event manager given at construction and exposes it unchanged.
 */
package app.refs

import app.events.EventManager

class EventManagerHolder(val eventManager: EventManager) {

}
