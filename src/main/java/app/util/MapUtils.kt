package app.util

import app.analytics.PropertyMaps

/** Analytics property-map helpers of the hearing-SDK modules. */
object MapUtils {

    /** The event [properties] namespaced under the SDK [module] that sends them. */
    @JvmStatic
    fun withModule(module: String, properties: Map<String, Any?>): Map<String, Any?> =
        PropertyMaps.namespaced(module, properties)

    /** Same as [withModule]. */
    @JvmStatic
    fun namespaced(module: String, properties: Map<String, Any?>): Map<String, Any?> =
        PropertyMaps.namespaced(module, properties)

    /** Same as [withModule]: a map of one entry, [module] to [properties]. */
    @JvmStatic
    fun entryOf(module: String, properties: Map<String, Any?>): Map<String, Any?> =
        PropertyMaps.namespaced(module, properties)

    /** Same as [entryOf]. */
    @JvmStatic
    fun of(module: String, properties: Map<String, Any?>): Map<String, Any?> =
        PropertyMaps.namespaced(module, properties)

    /** Null-safe natural-order comparison; a null is less than any value. */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
