package logging

/** The app logger (app.logging.Logger2) under the name many files import. */
internal typealias Logger = app.logging.Logger2
