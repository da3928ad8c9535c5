package tracking

import app.appkit2.AnalyticsEvent
import appkit.AppKit

/**
 * Analytics of the cloud-assistant (Luna) sessions: reports a failed session of an audio app
 * to the app kit's analytics.
 */
class LunaAnalyticsTracker {
    fun trackSessionError(featureId: String, sessionId: String) {
        AppKit.instance.track(
            AnalyticsEvent(
                "audio_app_agent_failure",
                mapOf("feature_id" to featureId, "session_id" to sessionId),
            ),
        )
    }
}
