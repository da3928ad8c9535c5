package app.di8

import android.content.Context
import app.appkit2.LogLevel
import app.dispatch9.TypedDispatcher
import app.injection.CacheLoggingListener
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The audio-app manifest client (the role of the grab-bag ServiceSwitchFactory's kind 20, which the
 * feature's network services read as their httpClient): retries on connection failure, 30 seconds
 * for the whole call, a 10 MB response cache in "audio_app_manifest_cache" of the app's cache folder
 * whose hits and misses [CacheLoggingListener] kind 3 logs, and body logging (to the debug log,
 * [TypedDispatcher] kind 17) at DEBUG and below.
 */
class ManifestHttpClientFactory(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val context: Context,
    private val logLevel: LogLevel,
) : () -> Any {

    override fun invoke(): Any {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.callTimeout(30L, TimeUnit.SECONDS)
        val cacheDir = File(context.cacheDir, "audio_app_manifest_cache")
        builder.cache(Cache(cacheDir, CACHE_SIZE))
        builder.eventListener(CacheLoggingListener(3))
        // LogLevel compares in declaration order: every level up to DEBUG logs bodies.
        if (logLevel <= LogLevel.DEBUG) {
            val loggingInterceptor = HttpLoggingInterceptor(TypedDispatcher(17))
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.interceptors().add(loggingInterceptor)
        }
        return builder.build()
    }

    private companion object {
        const val CACHE_SIZE = 10L * 1024 * 1024
    }
}
