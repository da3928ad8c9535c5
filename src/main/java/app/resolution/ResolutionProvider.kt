/*
 * Builds one of two base-URL objects on each call, chosen by kind: 0 yields a BaseUrlStore and any
 * other value a BaseUrlResolver. The resolver path puts a request interceptor and a silent logging
 * interceptor into an OkHttp client, and builds a Retrofit ResolutionApi on it. It wraps that API
 * in a client keyed by the credentials id and pairs the resulting data source with a cache backed
 * by persistent storage. Both paths log the new instance's class name and hash code at level 3.
 */
package app.resolution

import kotlin.Lazy
import api.baseurl.ApiBaseUrlRepository
import api.baseurl.BaseUrlResolver
import api.baseurl.TimeProvider
import app.di4.CoreComponent
import app.http.RequestInterceptor
import app.json.MoshiHolder
import app.media3.AppHelper
import app.remote.ResolutionDataSource
import app.store2.Logger2
import io.mimi.sdk.core.api.resolution.ResolutionApi
import io.mimi.sdk.core.api.resolution.ResolutionApiClient
import io.mimi.sdk.core.internal.api.resolution.cache.PersistentBaseUrlStorageBroker
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import io.mimi.sdk.core.internal.api.resolution.cache.ApiBaseUrlCache
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import kotlin.jvm.internal.Lambda

/**
 * Nothing is cached here, so every invoke creates and logs a new instance of the kind fixed at
 * construction.
 */
internal class ResolutionProvider(val holder: Logger2, val dependencies: CoreComponent, val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when(kind) {
        0 -> {
            // The repository is resolved before the store is created
            dependencies.apiBaseUrlRepository.value as ApiBaseUrlRepository
            val store = BaseUrlStore()
            AppHelper.createLogEntry(holder.tag, 3, "Instance created: ${BaseUrlStore::class.java.simpleName} (tag=${store.hashCode()})", null)
            store
        }
        else -> {
            val context = dependencies.context
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // callTimeout bounds the whole call, from connecting through reading the body, at 15
            // seconds.
            builder.callTimeout(15L, unit)
            context.applicationContext
            val interceptors = builder.interceptors()
            interceptors.add(RequestInterceptor(2))
            val logging = HttpLoggingInterceptor()
            // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
            logging.level = HttpLoggingInterceptor.Level.NONE
            interceptors.add(logging)
            val api = Retrofit.Builder()
                .baseUrl(dependencies.environment.apiResolutionUrl)
                .client(builder.build())
                .addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi))
                .build()
                .create(ResolutionApi::class.java)
            val client = ResolutionApiClient(dependencies.credentials.id, api)
            val dataSource = ResolutionDataSource(client)
            // Casts fail if the storage broker is not a Lazy holding a
            // PersistentBaseUrlStorageBroker.
            val broker = (dependencies.storage.baseUrlBroker as Lazy<*>).value as PersistentBaseUrlStorageBroker
            val timeProvider = dependencies.timeProvider
            // The cache and the resolver read the same time provider value.
            val cache = ApiBaseUrlCache(broker, timeProvider.value as TimeProvider)
            val resolver = BaseUrlResolver(dataSource, cache, timeProvider.value as TimeProvider)
            AppHelper.createLogEntry(holder.tag, 3, "Instance created: ${BaseUrlResolver::class.java.simpleName} (tag=${resolver.hashCode()})", null)
            resolver
        }
    }
}
