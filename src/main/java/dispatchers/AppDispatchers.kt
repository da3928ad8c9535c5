package dispatchers

/** The app's dispatchers as held by the dependency graph (see dispatcherimpl.DefaultCoroutineDispatchers). */
typealias AppDispatchers = dispatcherimpl.DefaultCoroutineDispatchers
