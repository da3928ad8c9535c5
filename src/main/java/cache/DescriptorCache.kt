/*
 * Answers lookups from a concurrent map of descriptors to per-descriptor key maps.
 */
package cache

import descriptors.Descriptor
import keys.Key
import java.util.concurrent.ConcurrentHashMap

internal class DescriptorCache(id: Int) {

    private val cache = when (id) {
        1 -> ConcurrentHashMap<Descriptor, Map<Key, Any>>(16)
        else -> ConcurrentHashMap<Descriptor, Map<Key, Any>>()
    }

    fun lookup(descriptor: Descriptor, key: Key?): Any? {
        val descriptorCache = cache[descriptor]
        // Null when the descriptor has no entry or its map lacks the key.
        return descriptorCache?.get(key)
    }
}
