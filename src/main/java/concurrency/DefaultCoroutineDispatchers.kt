package concurrency

/** The production dispatchers (see dispatcherimpl.DefaultCoroutineDispatchers). */
typealias DefaultCoroutineDispatchers = dispatcherimpl.DefaultCoroutineDispatchers
