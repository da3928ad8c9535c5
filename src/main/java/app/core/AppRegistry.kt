package app.core

import app.events3.EventHolder
import app.events4.EventManagerWrapper

/**
 * The app-wide registry of shared objects (mibevo's MibeVoViewModel reads the event manager that
 * the profile removal results go through).
 */
class AppRegistry {

    private val container = lazy { Container() }

    fun container(): Container = container.value

    /** The shared objects, each built on first read. */
    class Container {
        @JvmField
        val eventManager: Lazy<EventManagerWrapper> = lazy { EventManagerWrapper(EventHolder()) }
    }

    companion object {
        @JvmField
        val instance = AppRegistry()
    }
}
