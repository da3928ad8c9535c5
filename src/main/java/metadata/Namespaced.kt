package metadata

import app.analytics.PropertyMaps

/** The event [properties] namespaced under the SDK [module]. */
fun namespaced(module: String, properties: Map<String, Any?>): Map<String, Any?> =
    PropertyMaps.namespaced(module, properties)
