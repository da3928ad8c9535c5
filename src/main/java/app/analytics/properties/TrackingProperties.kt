package app.analytics.properties

/** Property maps of the hearing-SDK analytics events. */
object TrackingProperties {
    /** The event properties namespaced under the SDK [module] that sends them. */
    @JvmStatic
    fun forModule(module: String, properties: Map<String, Any?>): Map<String, Any?> =
        mapOf(module to properties)
}
