package tracking

import app.analytics.PropertyMaps

/** Analytics properties [props] filed under the SDK module [moduleId]. */
fun eventProperties(moduleId: String, props: Map<String, Any?>): Map<String, Any?> = PropertyMaps.namespaced(moduleId, props)
