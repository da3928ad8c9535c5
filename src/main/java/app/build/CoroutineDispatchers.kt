package app.build

/**
 * The coroutine dispatchers as some callers import them; the same type as
 * dispatchers.CoroutineDispatchers (Java callers import that one).
 */
typealias CoroutineDispatchers = dispatchers.CoroutineDispatchers
