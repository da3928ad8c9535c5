package app.holder2

import android.content.Context
import app.events.EventManager

/**
 * The kind-27 role of the left-out SwitchableHolder grab-bag (SwitchableHolder(context, 27), built
 * by the left-out ThemeInitializer's initialize), as its own class: the switchable module's
 * dependencies, of which its callers read only the [eventManager]. Like the grab-bag's kind 27 it
 * keeps no context.
 */
class SwitchableEventHolder(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** The module's event manager, built on first use. */
    @JvmField
    val eventManager: Lazy<SwitchableEventManager> = lazy { SwitchableEventManager() }
}

/**
 * The switchable module's event manager: its [eventHolder] holds the [EventManager] bus the module's
 * events are dispatched on.
 */
class SwitchableEventManager {
    @JvmField
    val eventHolder = EventHolder()

    /** Holds the module's event [dispatcher]. */
    class EventHolder {
        @JvmField
        val dispatcher = EventManager()
    }
}
