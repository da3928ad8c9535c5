/*
 * Holds the app's shared dependencies: most are wrapped in Kotlin lazy, so each factory object
 * runs once, on the first read of value. The billing queries object is instead built eagerly when
 * the component is constructed.
 */
package app.di6

import app.injection.EndpointFactory
import billing.BillingQueries
import session.PurchaseSessionStore
import factory.SingletonFactory
import coroutines.CoroutineDispatchers
import app.appkit2.Environment2
import activity.ActivityProvider
import android.content.Context
import app.purchase.PurchaseRepository
import app.di6.PurchaseFactory as MultiTaskLambda
import http.cache.ProductDetailsCache
import app.di6.StoreClientFactory as ThunkDispatcher

class AppComponent(
    coroutineDispatchers: CoroutineDispatchers,
    context: Context,
    environmentType: Environment2,
    activityProvider: ActivityProvider
) {
    /**
     * The same EndpointFactory class backs three fields, and only the integer argument differs, so
     * each instance yields a different value.
     */
    val apiKeyProvider = lazy(EndpointFactory(environmentType, 2))
    val apiBaseUrl = lazy(EndpointFactory(environmentType, 1))
    val logger = lazy(EndpointFactory(environmentType, 3))
    val ioDispatcher = lazy(DebugLogKeys(coroutineDispatchers, context, 0))
    val clock = lazy(SingletonFactory(11))
    val deviceInfo = lazy(SingletonFactory(12))
    /**
     * Factories given this can reach the other lazy fields, because their work runs only when
     * value is first read.
     */
    val sessionStore = lazy(ThunkDispatcher(this, 1))
    val cacheStore = lazy(MultiTaskLambda(this, coroutineDispatchers, context, 13))
    val sessionManager = lazy(MultiTaskLambda(this, coroutineDispatchers, activityProvider, 14))

    /**
     * Built during construction, not lazily; a new PurchaseSessionStore and ProductDetailsCache
     * are created here for this instance alone.
     */
    val navigationEngine: BillingQueries = run {
        val store = PurchaseSessionStore(context, activityProvider)
        val network = ProductDetailsCache()
        BillingQueries(
            coroutineDispatchers, store, network
        )
    }

    /**
     * The first call runs the sessionManager factory; the cast throws ClassCastException if that
     * factory yields anything but a PurchaseRepository.
     */
    fun getSessionManager(): PurchaseRepository = sessionManager.value as PurchaseRepository
}
