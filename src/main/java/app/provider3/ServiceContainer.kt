package app.provider3

import dispatcherimpl.DefaultCoroutineDispatchers
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import viewmodel.AppErrorHandler

/**
 * The experience kit's service container, the owner [ServiceFactory] reads: each slot is a lazy,
 * built on first read, by [DefaultFactory] where it needs nothing from the container and by
 * [ServiceFactory] where it needs other slots. Its slot names are those ServiceFactory reads
 * (app.rentenia.di.ServiceContainer is another container with other members).
 */
class ServiceContainer {

    /** The handler of the kit's coroutine errors ("Error in the AppKit"), part of its scope. */
    @JvmField
    val bridge: AppErrorHandler = AppErrorHandler(CoroutineExceptionHandler.Key, 26)

    @JvmField
    val clock: Lazy<Any?> = lazy { DefaultFactory(0).invoke() }

    /**
     * The weak reference to the app's context (refs.LoggerRef): empty until the kit is initialized
     * with a context, which it must be before [integrator] or [experienceController] is read.
     */
    @JvmField
    val logger: Lazy<Any?> = lazy { DefaultFactory(1).invoke() }

    @JvmField
    val settingsStore: Lazy<Any?> = lazy { DefaultFactory(2).invoke() }

    @JvmField
    val storage: Lazy<Any?> = lazy { DefaultFactory(3).invoke() }

    @JvmField
    val featureFlags: Lazy<Any?> = lazy { DefaultFactory(4).invoke() }

    /** The scope's context: the dispatchers' base context, a supervisor job and [bridge]. */
    @JvmField
    val appDatabase: Lazy<Any?> = lazy { ServiceFactory(this, 11).invoke() }

    @JvmField
    val deviceRegistry: Lazy<Any?> = lazy { ServiceFactory(this, 2).invoke() }

    @JvmField
    val crashReporter: Lazy<Any?> = lazy { ServiceFactory(this, 5).invoke() }

    @JvmField
    val fileCache: Lazy<Any?> = lazy { ServiceFactory(this, 7).invoke() }

    @JvmField
    val httpClient: Lazy<Any?> = lazy { ServiceFactory(this, 8).invoke() }

    @JvmField
    val permissionChecker: Lazy<Any?> = lazy { ServiceFactory(this, 10).invoke() }

    /** The event time stamps (EventTimestampUseCase). */
    @JvmField
    val eventTimestamps: Lazy<Any?> = lazy { ServiceFactory(this, 1).invoke() }

    /** The sign-in check of kit features (SignInChecker). */
    @JvmField
    val signInChecker: Lazy<Any?> = lazy { ServiceFactory(this, 3).invoke() }

    /** The experiences integrator. */
    @JvmField
    val integrator: Lazy<Any?> = lazy { ServiceFactory(this, 4).invoke() }

    /** The kit's experience controller. */
    @JvmField
    val experienceController: Lazy<Any?> = lazy { ServiceFactory(this, 6).invoke() }

    /** The store's dependencies. */
    @JvmField
    val storeDependencies: Lazy<Any?> = lazy { ServiceFactory(this, 9).invoke() }

    /** The dispatchers the kit's work runs on. */
    val analyticsTracker: CoroutineDispatchers = DefaultCoroutineDispatchers()

    /** The kit's scope, over [appDatabase]'s context. */
    val navigator: CoroutineScope by lazy { ServiceFactory(this, 0).invoke() as CoroutineScope }
}
