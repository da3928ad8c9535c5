package bus

import app.events.EventManager

/**
 * The store's event bus: the store's screens post what happened (a paywall opened, a feature
 * unlocked) on [events] for the host app to follow.
 */
class StoreEventBus {
    private val manager = EventManager()

    val events: EventManager.Events get() = manager.events
}
