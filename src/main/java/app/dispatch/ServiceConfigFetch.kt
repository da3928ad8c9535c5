package app.dispatch

import app.appkit2.LogLevel
import app.configuration2.ConfigurationApi
import app.injection.ConfigurationService
import app.injection.DataHandler2
import app.logging.Logger2
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The configuration fetch of [ExperienceConfigApi.fetchConfig] over its service [client] (the
 * kit container's app.injection.ServiceProvider builds both kinds): the pins of the service's host
 * are refreshed first (the one suspension; the client and its url are kept across it, as the
 * frames app.injection.LoadContinuation / UpdateContinuation keep them), then the service's API is
 * built over a client pinned with them, as app.injection.ServiceFactory builds the account APIs.
 * - ConfigurationService: the configuration host's API (links and promotions, ConfigurationApi);
 * - DataHandler2: the experience configuration API (app.config.ExperienceConfigApi) of its host.
 */
internal suspend fun fetchServiceConfig(client: Any?): Any = when (client) {
    is ConfigurationService -> {
        val url = client.baseUrl
        val pinner = client.certificatePinnerProvider.refreshPins(url)
        configRetrofit(url, pinner, client.logLevel).create(ConfigurationApi::class.java)
    }
    is DataHandler2 -> {
        val url = client.baseUrl
        val pinner = client.certificatePinner.refreshPins(url)
        configRetrofit(url, pinner, client.logLevel).create(app.config.ExperienceConfigApi::class.java)
    }
    else -> throw IllegalStateException("No configuration service to fetch from: $client")
}

/** Request and response bodies are only logged up to debug level, as the account clients do. */
private fun configRetrofit(baseUrl: String, pinner: CertificatePinner, logLevel: LogLevel): Retrofit {
    val builder = OkHttpClient.Builder().certificatePinner(pinner)
    if (logLevel.ordinal <= LogLevel.DEBUG.ordinal) {
        builder.addInterceptor(
            HttpLoggingInterceptor { message -> Logger2.instance.debug(message) }
                .also { it.level = HttpLoggingInterceptor.Level.BODY }
        )
    }
    return Retrofit.Builder()
        .client(builder.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
        .baseUrl(baseUrl)
        .build()
}
