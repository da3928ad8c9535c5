package app.di

/** The production coroutine dispatchers (background = the I/O pool), under the name NotificationParams casts to. */
typealias AppDispatchers = dispatcherimpl.DefaultCoroutineDispatchers
