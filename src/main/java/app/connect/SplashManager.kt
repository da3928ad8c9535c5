package app.connect

/** The splash-screen holder as some callers import it (Java callers import main.SplashManager). */
typealias SplashManager = main.SplashManager
