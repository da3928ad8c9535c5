package app.eventdata

/** The properties of a profile analytics event, as app.analytics' property maps build them. */
object EventProperties {
    fun create(module: String, context: Map<String, Any?>): Map<String, Any?> =
        app.analytics.eventProperties(module, context)

    fun withTestType(properties: Map<String, Any?>, testType: Any?): Map<String, Any?> =
        app.analytics.withTestType(properties, testType)
}
