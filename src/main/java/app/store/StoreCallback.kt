package app.store

/**
 * A pending store redirection: a campaign, an experience, or none (NoOpCallback). The store's
 * RedirectionDispatcher holds the current one.
 */
interface StoreCallback

/** The name the store's navigation code uses for a [StoreCallback]. */
typealias Redirection = StoreCallback
