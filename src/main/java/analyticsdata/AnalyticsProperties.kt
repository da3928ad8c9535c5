package analyticsdata

import app.properties.componentProperties

/** Builds an analytics event's properties, the way the profile's events tag them. */
object AnalyticsProperties {
    /** [properties] under the sending module's key ("io.mimi.sdk.profile"), as componentProperties. */
    fun forModule(module: String, properties: Map<String, Any?>): Map<String, Any> =
        componentProperties(module, properties)
}
