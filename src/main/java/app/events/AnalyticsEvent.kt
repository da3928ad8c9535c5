package app.events

import app.analytics.TrackingEvent

/**
 * A hearing-SDK analytics event given by its properties alone (the SDK module's entry and the
 * event's own values), as the test flow's test-type sender and the sign-up terms step build it.
 * Neither caller names the event, so it is sent under one generic name unless one is given.
 */
data class AnalyticsEvent(
    override val properties: Map<out String?, Any?>,
    override val eventName: String = "Analytics Event",
) : TrackingEvent
