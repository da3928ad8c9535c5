/*
 * Returns an API base URL, serving it from the cache's stored entry while that entry is unexpired
 * and otherwise fetching a fresh one through the resolver's fetcher. An expired entry is cleared
 * before the lookup. A fetched response is stored with an expiry of now plus its time-to-live. Any
 * Exception from the fetch is rethrown wrapped in NoApiBaseUrlException, and nothing is cached
 * then.
 */
package api.baseurl

import io.mimi.sdk.core.internal.api.resolution.cache.ApiBaseUrlCache
import io.mimi.sdk.core.internal.api.resolution.cache.CacheEntry
import io.mimi.sdk.core.internal.api.resolution.fetch.NoApiBaseUrlException
import io.mimi.sdk.core.util.Log
import okhttp3.HttpUrl as A_2
import resolution.ApiBaseUrlResolver

/**
 * Main API Base URL Resolution strategy.
 *
 * This class is responsible for producing an API Base URL,
 * whether by fetching one, or retrieving it from cache.
 */
internal class BaseUrlResolver(
    private val resolver: ApiBaseUrlResolver,
    private val cache: ApiBaseUrlCache,
    private val timeProvider: TimeProvider
) : ApiBaseUrlRepository {
    private val log by Log

    override fun resolveApiBaseUrl(): A_2? {
        log.v("getApiBaseUrl() - start")

        // Drop the cached entry once it has expired
        val storage = cache.storageBroker
        val cached = storage.item
        // Expiry is compared with the cache's own time provider, while a new entry's expiry below
        // uses this class's timeProvider; an entry whose expiry equals now counts as expired.
        if (cached != null && cache.timeProvider.now() >= cached.expiry) {
            storage.item = null
        }
        var url = storage.item?.url

        log.v("Cached item: ${url?.let { "Hit: $it" } ?: "Miss"}, on ${Thread.currentThread().id}")

        if (url == null) {
            val response =
                try {
                    val response = resolver.fetcher.resolve()

                    resolver.log.v("Returning Base URL: $response")

                    response
                } catch (ex: Exception) {
                    throw NoApiBaseUrlException(
                        message = "Unable to fetch API Base URL: ${ex.message}",
                        cause = ex
                    )
                }

            // Example: a now of 1,000 ms and a 60 s time-to-live give an expiry of 61,000 ms.
            storage.item = CacheEntry(
                url = response.url,
                expiryInstantMillis = timeProvider.now() + response.timeToLive.inWholeMilliseconds
            )
            url = response.url
            log.v("getBaseUrl() - returning: $url")
        }
        return url
    }
}
