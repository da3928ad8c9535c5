package app.cache2

import java.util.concurrent.ConcurrentHashMap

/**
 * The process-wide cache that [CacheHolder.cache] holds (kind 16 of the merged holder whose name
 * the first commit gave it; no other kind is created): a thread-safe map of keys to values.
 */
class SharedCache(val kind: Int) {
    private val entries = ConcurrentHashMap<Any, Any>()

    /** The value stored under [key], or null. */
    operator fun get(key: Any): Any? = entries[key]

    /** Stores [value] under [key]; a null value removes the entry. */
    operator fun set(key: Any, value: Any?) {
        if (value == null) entries.remove(key) else entries[key] = value
    }

    /** Empties the cache. */
    fun clear() = entries.clear()
}
