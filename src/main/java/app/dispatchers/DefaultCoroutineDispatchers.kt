package app.dispatchers

/** The production coroutine dispatchers, under the names their Kotlin callers import. */
typealias DefaultCoroutineDispatchers = dispatcherimpl.DefaultCoroutineDispatchers

typealias DefaultDispatcherProvider = dispatcherimpl.DefaultCoroutineDispatchers
