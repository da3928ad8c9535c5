package app.maps

/**
 * Small helpers for maps and ordering.
 */
object MapUtils {

    /** Compares two ints: negative, zero or positive as a is below, equal to or above b. */
    @JvmStatic
    fun compareInts(a: Int, b: Int): Int = a.compareTo(b)

    /** A read-only map holding one entry. */
    @JvmStatic
    fun <K, V> singletonMap(key: K, value: V): Map<K, V> = java.util.Collections.singletonMap(key, value)

    /**
     * Compares two values that may be null; null sorts before any value (kotlin's compareValues).
     */
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
}
