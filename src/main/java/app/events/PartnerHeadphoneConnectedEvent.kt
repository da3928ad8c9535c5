package app.events

import app.analytics.TrackingEvent

/**
 * Sent when the hearing test finds a partner headphone: [properties] carry its identifier,
 * whether absolute volume is supported and the number of preset steps.
 */
data class PartnerHeadphoneConnectedEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Partner Headphone Connected"
}
