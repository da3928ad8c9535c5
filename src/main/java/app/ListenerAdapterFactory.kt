package app

import factory.ObjectFactory
import listeners.MgrListenerAdapter

/**
 * The object-factory role of the left-out ThemeInitializer grab-bag (its create), as its own object.
 */
object ListenerAdapterFactory : ObjectFactory {

    /** Returns a new MgrListenerAdapter on each call; no instance is shared between callers. */
    override fun create(): Any {
        return MgrListenerAdapter()
    }
}
