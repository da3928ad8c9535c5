package maps

import app.analytics.PropertyMaps

/** Analytics properties [props] filed under the SDK module [moduleId]. */
fun mapOfEntry(moduleId: String, props: Map<String, Any?>): Map<String, Any?> = PropertyMaps.namespaced(moduleId, props)

/** Analytics property helpers. */
object MapUtils {
    /** [props] filed under the SDK module [moduleId]. */
    @JvmStatic
    fun singleEntry(moduleId: String, props: Map<String, Any?>): Map<String, Any?> = PropertyMaps.namespaced(moduleId, props)
}
