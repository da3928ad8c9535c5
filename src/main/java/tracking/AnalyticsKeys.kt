package tracking

import app.analytics.PropertyMaps

/** Analytics property maps of the hearing-test screens. */
object AnalyticsKeys {
    /** [props] filed under the SDK module [moduleId]. */
    @JvmStatic
    fun prefixed(moduleId: String, props: Map<String, Any?>): Map<String, Any?> = PropertyMaps.namespaced(moduleId, props)
}
