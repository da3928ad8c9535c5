package app.store

/** Thrown when the app store (billing) is asked for products before it has been set up. */
class StoreNotConfiguredException(message: String? = null) : IllegalStateException(message)
