/*
 * Holds a single EventBuffer in a read-only property named eventManager and adds no behavior.
 */
package app.devices.holders

import app.state2.EventBuffer

class EventManagerWrapper(val eventManager: EventBuffer)
