/*
 * Builds one Dispatcher from a BaseUrlProvider for the given environment plus the coroutine
 * dispatchers, and exposes it as gatewayClient.
 */
package app.network

import android.content.Context
import app.appkit2.Environment
import app.dispatch3.Dispatcher
import app.injection.BaseUrlProvider
import app.offering.api.OfferingApi
import coroutines.CoroutineDispatchers
import javax.inject.Provider

/**
 * Simple DI container for the API service
 */
class ConfigServiceModule(context: Context, environmentType: Environment, coroutineDispatchers: CoroutineDispatchers) {
    /**
     * BaseUrlProvider is passed to lazy as its initializer, and reading value invokes it at once;
     * the result is cast to Provider<OfferingApi> for the Dispatcher.
     */
    val gatewayClient = Dispatcher(
        lazy(BaseUrlProvider(environmentType, context, 1)).value as Provider<OfferingApi>,
        coroutineDispatchers
    )
}
