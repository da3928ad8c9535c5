package app.di6

import activity.ActivityProvider
import android.content.Context
import app.purchase.PurchaseRepository
import app.purchase.cache.PurchaseCache
import app.security.keystore.SecureKeyStore
import com.squareup.moshi.Moshi
import coroutines.CoroutineDispatchers
import network.Provider
import refresh.RefreshStrategyHolder

/**
 * Builds the purchase component's cache and repository (AppComponent's lazies of kinds 13 and 14)
 * from the component's other entries: 13 is the purchased-bundles cache (its key store, the
 * dispatchers, Moshi and the [arg] context), 14 the purchase repository that getSessionManager
 * returns (the back-end client for the purchase and fulfillment services, the billing queries, the
 * cache, its refresh window, the paywall client, the dispatchers and the [arg] activity provider).
 */
class PurchaseFactory(
    private val component: AppComponent,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val arg: Any,
    private val kind: Int
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        13 -> PurchaseCache(
            component.ioDispatcher.value as SecureKeyStore,
            coroutineDispatchers,
            component.deviceInfo.value as Moshi,
            arg as Context
        )
        else -> {
            val client = component.sessionStore.value as Provider
            PurchaseRepository(
                client,
                client,
                component.navigationEngine,
                component.cacheStore.value as PurchaseCache,
                component.clock.value as RefreshStrategyHolder,
                component.apiBaseUrl.value as javax.inject.Provider<Any>,
                coroutineDispatchers,
                arg as ActivityProvider
            ).also { it.licenseServiceApiClient = component.logger.value as javax.inject.Provider<Any> }
        }
    }
}
