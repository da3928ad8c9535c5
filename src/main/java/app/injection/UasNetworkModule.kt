/*
 * Supplies the UAS network layer. It derives base URLs from the environment and lazily builds a
 * UmsRepository whose service factories fill the nullable API fields. createRetrofit assembles an
 * OkHttp client with retry, a connect timeout, an interceptor, optional body logging, certificate
 * pinning and a per-call event listener. The environment name read from the config holder at
 * construction appears in every host name, and system properties can override either base URL.
 */
package app.injection

import dispatchers.CoroutineDispatchers
import app.auth.ConfigHolder
import app.auth.SessionStore
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.http.RequestInterceptor as AppInterceptor
import app.logging.Logger2
import app.manifest.UmsRepository
import app.environment.CertificatePinner
import app.ums.api.CognitoAuthApi
import app.ums.api.DeactivateApi
import app.ums.api.ManifestApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class UasNetworkModule internal constructor(
    env: Environment2,
    experienceCoreConfigDataSource: ConfigHolder,
    private val encryptedUmsDataSource: SessionStore,
    private val logLevel: LogLevel,
    coroutineDispatchers: CoroutineDispatchers,
    @JvmField internal val certificatePinnerProvider: CertificatePinner,
) {
    private val moshi by lazy {
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    private val environment = experienceCoreConfigDataSource.getConfig().environment.name.lowercase()

    /**
     * The earbuds.server.uas property wins whenever it is set; DEV and PREPROD share one host
     * pattern, so they differ only through the environment name.
     */
    internal val uasBaseUrl: String = System.getProperty("earbuds.server.uas") ?:
        when (env) {
            Environment2.DEV -> "https://uas-$environment.central.int.vendor-dev.example/"
            Environment2.PREPROD -> "https://uas-$environment.central.int.vendor-dev.example/"
            Environment2.PROD -> "https://uas-$environment.central.vendor.example/"
        }
    /**
     * getProperty with a default returns the when result if earbuds.server.uas-user-api is unset,
     * the same precedence as above written differently.
     */
    internal val uasUserApiBaseUrl: String =
        when (env) {
            Environment2.DEV -> "https://uas-$environment-user-api.central.int.vendor-dev.example/"
            Environment2.PREPROD -> "https://uas-$environment-user-api.central.dev.vendor-dev.example/"
            Environment2.PROD -> "https://uas-$environment-user-api.central.vendor.example/"
        }.let { System.getProperty("earbuds.server.uas-user-api", it) }

    /**
     * Built on first getRepository(). The repository gets one ServiceFactory per service (0 the
     * sign-in API, 1 the manifest API, 2 the deactivation API); each builds and caches its service
     * below on first use.
     */
    private val repository by lazy {
        UmsRepository(
            ServiceFactory(this, 0),
            ServiceFactory(this, 1),
            ServiceFactory(this, 2),
            this.encryptedUmsDataSource,
            coroutineDispatchers,
        )
    }

    // Retrofit services, each created and cached by its ServiceFactory on first use
    var cognitoAuthApi: CognitoAuthApi? = null
    var manifestApi: ManifestApi? = null
    var deactivateApi: DeactivateApi? = null

    companion object {
        /**
         * eventListenerProvider runs once for each Call through the listener factory, so it can
         * return a fresh listener every time.
         */
        internal fun createRetrofit(
            module: UasNetworkModule,
            baseUrl: String,
            certificatePinner: okhttp3.CertificatePinner,
            eventListenerProvider: () -> EventListener,
        ): Retrofit {
            // Only the connect timeout is set (30 seconds); read and write timeouts stay at
            // OkHttp's defaults.
            val builder = OkHttpClient.Builder().apply {
                retryOnConnectionFailure(true)
                connectTimeout(30, TimeUnit.SECONDS)
            }
            // Application interceptors run in the order added, so the logging interceptor sees
            // requests after AppInterceptor has handled them.
            builder.interceptors().add(AppInterceptor(0))
            // request and response bodies are only logged up to debug level
            if (module.logLevel.ordinal <= LogLevel.DEBUG.ordinal) {
                // At BODY level, full headers and bodies go to the debug log.
                builder.interceptors().add(
                    HttpLoggingInterceptor { message -> Logger2.instance.debug(message) }
                        .also { it.level = HttpLoggingInterceptor.Level.BODY }
                )
            }
            builder.certificatePinner(certificatePinner)
            // The factory ignores the Call it receives and defers entirely to the provider.
            builder.eventListenerFactory { eventListenerProvider() }
            val okHttpClient = builder.build()

            // Retrofit requires a base URL that ends in "/", which both URLs above satisfy unless
            // a system property overrides them without one.
            return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(module.moshi))
                .baseUrl(baseUrl)
                .build()
        }
    }

    // Get Repository instance
    internal fun getRepository(): UmsRepository = this.repository
}
