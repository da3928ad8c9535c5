package app.analytics

import app.events.EventMapBuilder

/** Property maps of the hearing-SDK analytics events, namespaced by the SDK module that sends them. */
object PropertyMaps {
    @JvmStatic
    fun namespaced(module: String, properties: Map<String, Any?>): Map<String, Any?> = mapOf(module to properties)
}

/** The event [properties] namespaced under the SDK [module]. */
fun withSdkPackage(module: String, properties: Map<String, Any?>): Map<String, Any?> =
    PropertyMaps.namespaced(module, properties)

/** The event [properties] namespaced under the SDK [module]. */
fun eventProperties(module: String, properties: Map<String, Any?>): Map<String, Any?> =
    PropertyMaps.namespaced(module, properties)

/** [properties] followed by the test type the event belongs to. */
fun withTestType(properties: Map<String, Any?>, testType: Any?): Map<String, Any?> =
    EventMapBuilder.withTestType(properties, testType)

/** Builds the error properties of a failed call (see [ErrorPropertyMapper]). */
internal typealias FailureErrorProperties = ErrorPropertyMapper
