package app.refs

import sdk.EventManager

/**
 * Holds the EventManager given at construction and exposes it unchanged.
 */
class EventManagerRef(val eventManager: EventManager) {

}
