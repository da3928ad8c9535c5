package coroutines

/** The app's coroutine dispatchers (see dispatchers.CoroutineDispatchers). */
typealias CoroutineDispatchers = dispatchers.CoroutineDispatchers
