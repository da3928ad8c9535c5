package app.refs

import sdk.EventManager

/**
 * Holds the EventManager given at construction and exposes it unchanged.
 */
class EventManagerHolder(val eventManager: EventManager) {

}
