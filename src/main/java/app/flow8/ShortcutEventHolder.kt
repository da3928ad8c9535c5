/*
 * Holds the given event manager and exposes it read-only.
 */
package app.flow8

import app.events.EventManager

class ShortcutEventHolder(val eventManager: EventManager)
