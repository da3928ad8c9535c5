package logging

/** The app logger ([app.logging.Logger2], `AppLog.instance.debug(...)`) under the name the audio dispatch code imports. */
typealias AppLog = app.logging.Logger2
