package app.core2

/** The app logger as some callers import it. */
typealias Logger = app.logging.Logger2
