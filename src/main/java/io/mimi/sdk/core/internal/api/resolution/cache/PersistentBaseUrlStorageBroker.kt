/*
 * Persists a single cached API base URL entry in a secure store under one fixed key. It converts
 * between CacheEntry, which holds an HttpUrl, and a DTO that holds a plain string. All reads and
 * writes go through the delegated property.
 */
package io.mimi.sdk.core.internal.api.resolution.cache

import androidx.annotation.Keep
import delegate.PersistentFieldDelegate
import io.mimi.sdk.core.securestore.SecureStore
import io.mimi.sdk.core.util.PersistentField.Key
import okhttp3.HttpUrl.Companion.toHttpUrl

@Keep
internal class PersistentBaseUrlStorageBroker(
    store: SecureStore
) : CacheStorage<CacheEntry?> {

    @Keep
    data class BaseUrlPersistentDto(
        val baseUrl: String,
        val expiryInstantMillis: Long
    )

    @Key(name = KEY_API_BASE_URL)
    private var _baseUrl: BaseUrlPersistentDto? by PersistentFieldDelegate(store)

    override fun setItem(value: CacheEntry?) {
        /**
         * A null entry is written as null, just as clear() does.
         */
        _baseUrl = value?.let(::toPersistentDto)
    }

    override fun getItem(): CacheEntry? {
        return _baseUrl?.let(::toCacheEntry)
    }

    private fun toCacheEntry(baseUrlPersistentDto: BaseUrlPersistentDto): CacheEntry {
        // toHttpUrl throws IllegalArgumentException if the stored string is not a valid http or
        // https URL.
        return CacheEntry(
            url = baseUrlPersistentDto.baseUrl.toHttpUrl(),
            expiryInstantMillis = baseUrlPersistentDto.expiryInstantMillis
        )
    }

    private fun toPersistentDto(cacheEntry: CacheEntry): BaseUrlPersistentDto {
        // The URL is stored as a string so it can be parsed back with toHttpUrl.
        return BaseUrlPersistentDto(
            baseUrl = cacheEntry.url.toString(),
            expiryInstantMillis = cacheEntry.expiryInstantMillis
        )
    }

    fun clear() {
        _baseUrl = null
    }

    companion object {
        private const val KEY_API_BASE_URL = "API_BASE_URL"
    }
}
