package app.analytics

/** Which analytics project the events go to: development or production. */
internal enum class LocalStore {
    DEVELOPMENT,
    PRODUCTION
}
