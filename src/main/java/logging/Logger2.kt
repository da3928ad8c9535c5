package logging

/** The app logger (app.logging.Logger2) under the name some files import. */
internal typealias Logger2 = app.logging.Logger2
