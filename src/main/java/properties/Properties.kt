package properties

import app.analytics.PropertyMaps

/** Analytics properties [props] filed under the SDK module [moduleId]. */
fun withModule(moduleId: String, props: Map<String, Any?>): Map<String, Any?> = PropertyMaps.namespaced(moduleId, props)
