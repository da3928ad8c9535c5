package tracking

import analytics.ScreenViewedEvent
import app.analytics.TrackingEvent
import app.providers.AnalyticsProvider
import app.util.MapUtils

/**
 * Logs the profile module's screens ([logScreen]) and the auth steps its navigator starts
 * ([logAction]) to the hearing SDK's analytics service. [kind] is the log the tracker was built for:
 * the profile's navigator (app.device4.AuthNavigationTracker) builds 16 for actions and 18 for
 * screens.
 */
class EventTracker(val kind: Int) {

    fun logScreen(screenName: String) {
        AnalyticsProvider.instance.service().trackEvent(
            ScreenViewedEvent(MapUtils.withModule(MODULE, mapOf("screen" to screenName))),
            null,
        )
    }

    fun logAction(screenName: String, action: String) {
        AnalyticsProvider.instance.service().trackEvent(
            ScreenActionEvent(MapUtils.withModule(MODULE, mapOf("screen" to screenName, "action" to action))),
            null,
        )
    }

    /** An action started from a screen; the properties carry "screen" and "action". */
    data class ScreenActionEvent(override val properties: Map<String, Any?>) : TrackingEvent {
        override val eventName: String get() = "Screen Action"
    }

    private companion object {
        const val MODULE = "io.mimi.sdk.profile"
    }
}
