package store

/** The store screen as a navigation destination (the settings sheet opens it through AppContainer.plugins). */
object StoreDestination
