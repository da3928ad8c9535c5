package app.injection

import android.content.Context
import app.appkit2.Environment2
import app.appkit2.LogLevel
import dispatchers.CoroutineDispatchers
import okhttp3.OkHttpClient

/**
 * What the kit container's providers outside this package read from the container
 * (app.shared.PairedProviders); DependencyContainer gives it.
 */
interface KitContainerAccess {
    fun containerContext(): Context
    fun containerDispatchers(): CoroutineDispatchers
}

/** The manifest module: the container's manifest repository (UseCaseFactory id 8 reads it). */
class ManifestModule(@JvmField val manifestRepository: Lazy<Any?>)

/**
 * The container's network settings (NetworkProviders id 8): each [create] makes a new HTTP client
 * (UseCaseFactory id 6).
 */
class NetworkConfig(
    @JvmField val environment: Environment2,
    @JvmField val logLevel: LogLevel,
) {
    fun create(): OkHttpClient = OkHttpClient.Builder().build()
}

/**
 * ServiceProvider kind 0: the second service built beside ConfigurationService, from the same
 * context, environment, log level, dispatchers and certificate pinner, which it keeps.
 */
class DataHandler2 internal constructor(
    @JvmField val context: Context,
    @JvmField val environment: Environment2,
    @JvmField val logLevel: LogLevel,
    @JvmField val coroutineDispatchers: dispatchers.CoroutineDispatchers,
    @JvmField internal val certificatePinner: app.environment.CertificatePinner,
) {
    /**
     * The experience configuration host of [environment] (the hosts of ExperienceConfigModule,
     * which takes the same five values), that app.dispatch.ExperienceConfigApi.fetchConfig reads.
     */
    @JvmField val baseUrl: String =
        when (environment) {
            Environment2.PROD -> "https://exp-configuration.mobile.vendor.example"
            Environment2.PREPROD -> "https://exp-configuration.mobile.stg.vendor-dev.example"
            Environment2.DEV -> "https://exp-configuration.mobile.int.vendor-dev.example"
        }
}
