package util

import app.analytics.PropertyMaps

/** Analytics property helpers. */
object MapUtils {
    /** [props] filed under the SDK module [moduleId]. */
    @JvmStatic
    fun entry(moduleId: String, props: Map<String, Any?>): Map<String, Any?> = PropertyMaps.namespaced(moduleId, props)

    @JvmStatic
    fun mapOf(moduleId: String, props: Map<String, Any?>): Map<String, Any?> = PropertyMaps.namespaced(moduleId, props)
}
