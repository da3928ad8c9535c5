package app.analytics3

/** The application's lifecycle state under the name [AppLifecycleObserver] takes it by. */
typealias DebugLogKeys = AppState
