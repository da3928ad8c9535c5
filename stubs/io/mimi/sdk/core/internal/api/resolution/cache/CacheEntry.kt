// Stand-in for the hearing-test SDK's cached base URL entry
// (io.mimi.sdk.core.internal.api.resolution.cache.CacheEntry), not in the tree and not served by a
// registry: the URL and the instant (epoch millis) it expires.
package io.mimi.sdk.core.internal.api.resolution.cache

import okhttp3.HttpUrl

data class CacheEntry(
    val url: HttpUrl,
    val expiryInstantMillis: Long,
) {
    val expiry: Long get() = expiryInstantMillis
}
