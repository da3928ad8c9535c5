package app.di11

import app.appkit2.LogLevel
import app.injection.CacheLoggingListener
import app.logging.Logger2
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The play kit's HTTP client ([ApiComponent.httpClient]; the HTTP-client kind of the
 * app.audio.shortcuts.LazyFactory grab-bag, which stays out): retries on connection failure, 30
 * seconds for the whole call, a response cache in the app's cache folder whose hits and misses
 * [CacheLoggingListener] logs, and body logging (Authorization redacted) at DEBUG and below.
 */
class QuariDexHttpClientFactory(
    private val component: ApiComponent,
    private val logLevel: LogLevel,
) : () -> Any {

    override fun invoke(): Any {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.callTimeout(30L, TimeUnit.SECONDS)
        val cacheDir = File(component.contextResource.value.applicationContext.cacheDir, "quaridex_http")
        builder.cache(Cache(cacheDir, CACHE_SIZE))
        builder.eventListener(CacheLoggingListener(5))
        // LogLevel compares in declaration order: every level up to DEBUG logs bodies.
        if (logLevel <= LogLevel.DEBUG) {
            val loggingInterceptor = HttpLoggingInterceptor { message -> Logger2.instance.debug("PLK | OkHttpClient | $message") }
            loggingInterceptor.redactHeader("Authorization")
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.interceptors().add(loggingInterceptor)
        }
        return builder.build()
    }

    private companion object {
        const val CACHE_SIZE = 10L * 1024 * 1024
    }
}
