package app.flow8

import app.injection.EventManager

/**
 * Only exposes the event manager; it holds no other state.
 */
class ShortcutEventHolder(val eventManager: EventManager)
