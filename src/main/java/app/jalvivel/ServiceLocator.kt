/*
 * Holds lazily built services over a context, base URL and Luna; ServiceLocatorFactory receives
 * this locator, so its builds can read these fields and the other lazies.
 */
package app.jalvivel

import android.content.Context
import app.appkit2.LogLevel
import app.devices.di.ServiceFactory
import app.di8.ManifestHttpClientFactory as LoggingServiceFactory
import app.coroutines.md.Luna

class ServiceLocator(
    val applicationContext: Context,
    logLevel: LogLevel,
    val baseUrl: String,
    val luna: Luna
) {
    val apiService = lazy(ServiceLocatorFactory(this, 2))
    val json = lazy(ServiceFactory(28))
    val httpClient = lazy(LoggingServiceFactory(20, applicationContext, logLevel))

    val repository = lazy(ServiceLocatorFactory(this, 3))
}
