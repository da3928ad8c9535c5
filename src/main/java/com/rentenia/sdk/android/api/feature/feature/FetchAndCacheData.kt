package com.rentenia.sdk.android.api.feature.feature

import io.reactivex.rxjava3.core.Single

/**
 * Returns the cached value when [get] has one; otherwise fetches with [doFetch] on subscription
 * and hands each fetched value to [cache] before emitting it.
 */
internal fun <T : Any> fetchAndCacheData(
    get: () -> T?,
    doFetch: () -> Single<out T>,
    cache: (T) -> Unit
): Single<T> = Single.defer {
    val cached = get()
    if (cached != null) {
        Single.just(cached)
    } else {
        doFetch().map { value: T -> value }.doOnSuccess { cache(it) }
    }
}
