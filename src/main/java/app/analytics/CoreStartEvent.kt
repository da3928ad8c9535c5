/*
 * A tracking event whose name is always "Core Start", so callers supply only its properties.
 */
package app.analytics

internal data class CoreStartEvent private constructor(override val eventName: String, override val properties: Map<String, Any?>): TrackingEvent {
    constructor(properties: Map<String, Any?>) : this("Core Start", properties)
}
