package app.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.mimi.sdk.core.util.Log

/**
 * Tracks one analytics event on a Mixpanel instance when analytics is enabled (the tracking role
 * of the grab-bag app.ui.shapes.TrackingLambda, kind 1). [timedEventName], when given, starts a
 * Mixpanel timer for that event name after this event has been tracked.
 */
internal class EventTrackingLambda(
    private val event: TrackingEvent,
    private val propertiesMapper: AnalyticsPropertiesMapper,
    private val log: Log,
    private val timedEventName: String?,
) : (MixpanelAPI, AnalyticsState) -> Unit {

    override fun invoke(mixpanel: MixpanelAPI, environment: AnalyticsState) {
        // When disabled, nothing is sent to Mixpanel and no timer is started; only a debug line
        // is logged.
        if (environment.isEnabled) {
            mixpanel.trackMap(event.name(), propertiesMapper.map(event))
            log.d("Tracked event -> \"${event.name()}\" - ${event.properties()} with environment: $environment")
            // Timing starts only after this event has been tracked, so it covers a later event
            // with that name, not this one.
            if (timedEventName != null) {
                mixpanel.timeEvent(timedEventName)
            }
        } else {
            log.d("Analytics is disabled, not tracking event -> \"${event.name()}\" - ${event.properties()} with environment: $environment")
        }
    }
}
