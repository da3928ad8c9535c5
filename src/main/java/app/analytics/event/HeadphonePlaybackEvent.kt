package app.analytics.event

import app.analytics.TrackingEvent

/**
 * An event forwarded from the headphone SDK under its own name, with its values as strings.
 */
data class HeadphonePlaybackEvent(
    override val eventName: String,
    override val properties: Map<String, String>
) : TrackingEvent
