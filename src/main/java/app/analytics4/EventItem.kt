/*
 * Describes one event as an EventPayload: product, event name, a property map that allows null
 * values, and a timestamp kept as a string.
 */
package app.analytics4

data class EventItem(
    val productName: String,
    val eventName: String,
    val eventProperties: Map<String, Any?>,
    val timestamp: String
) : EventPayload {
    override fun toString(): String =
        "Event(productName=$productName, eventName=$eventName, eventProperties=$eventProperties, timestamp=$timestamp)"
}
