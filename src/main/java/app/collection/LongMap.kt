package app.collection

import androidx.collection.LongSparseArray

/**
 * A map from long keys to values. A null capacity takes the default size.
 */
class LongMap(initialCapacity: Int?) {

    private val entries = LongSparseArray<Any?>(initialCapacity ?: 10)

    fun get(key: Long): Any? = entries.get(key)

    fun put(key: Long, value: Any?) {
        entries.put(key, value)
    }

    fun remove(key: Long) {
        entries.remove(key)
    }

    fun size(): Int = entries.size()

    fun keyAt(index: Int): Long = entries.keyAt(index)

    fun valueAt(index: Int): Any? = entries.valueAt(index)
}
