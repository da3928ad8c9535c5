/*
 * Holds what is needed to reach the configuration server: a base URL picked from the environment,
 * the log level and certificate pinner, and lazy bindings for the context, a JSON parser and the
 * configuration. Each Lazy runs its provider on first read and keeps the result.
 */
package app.injection

import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.config.ConfigCache
import dispatchers.CoroutineDispatchers
import app.providers.ContextProviders
import app.environment.CertificatePinner as CertificatePinnerProvider
import app.shared.PairedProviders

import android.content.Context
import app.injection.ContainerComponents as ComponentFactory

class ConfigurationService internal constructor(
    applicationContext: Context,
    environment: Environment2,
    @JvmField val logLevel: LogLevel,
    coroutineDispatchers: CoroutineDispatchers,
    @JvmField internal val certificatePinnerProvider: CertificatePinnerProvider,
) {

    /**
     * Assigned from outside after construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configCache: ConfigCache

    @JvmField val contextBinding: Lazy<Any?> = lazy(ContextProviders(applicationContext, 4))

    @JvmField val jsonParser: Lazy<Any?> = lazy(ComponentFactory(5))

    /**
     * The when covers all three environments as an expression, so adding an Environment2 value
     * fails compilation here until it gets a URL.
     */
    @JvmField val baseUrl: String =
        when (environment) {
            Environment2.PROD -> "https://configuration.mobile.example"
            Environment2.PREPROD -> "https://configuration.mobile.stg.dev.example"
            Environment2.DEV -> "https://configuration.mobile.int.dev.example"
        }

    /**
     * The service passes itself with the dispatchers, so this provider can read the other fields
     * once the binding is first read.
     */
    @JvmField val configurationBinding: Lazy<Any?> = lazy(PairedProviders(8, coroutineDispatchers, this))

}
