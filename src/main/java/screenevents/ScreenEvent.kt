package screenevents

import app.analytics.TrackingEvent

/** A profile screen was shown; [properties] name the SDK module (maps.MapUtils.singleEntry). */
data class ScreenEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Profile Screen Appear",
) : TrackingEvent
