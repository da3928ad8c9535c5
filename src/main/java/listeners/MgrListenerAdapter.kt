package listeners

/**
 * The object that app.ListenerAdapterFactory (the factory role of the left-out ThemeInitializer
 * grab-bag) creates. No line of the tree calls a member on it, so it holds none.
 */
class MgrListenerAdapter
