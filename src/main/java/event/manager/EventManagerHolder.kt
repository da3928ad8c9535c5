/*
 * Keeps a single EventBus passed in at construction, readable but never reassigned.
 */
package event.manager

import app.events6.EventBus

class EventManagerHolder(val eventManager: EventBus)
