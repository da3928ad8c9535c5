package app.providers

import app.analytics.AnalyticsService
import app.analytics.TrackingEvent
import app.logging.Logger2

/**
 * Process-wide access to the hearing SDK's analytics service. The SDK registers its service with
 * [register] when it starts; until then (or without one) events go to the debug log, so the
 * test-flow classes that resolve the service at construction always get one.
 */
class AnalyticsProvider private constructor() {

    @Volatile
    private var registered: AnalyticsService? = null

    /** Makes [service] the one handed out from now on. */
    fun register(service: AnalyticsService) {
        registered = service
    }

    fun service(): AnalyticsService = registered ?: LogOnly

    fun analyticsService(): AnalyticsService = service()

    private object LogOnly : AnalyticsService {
        override fun trackEvent(event: TrackingEvent, name: String?) {
            Logger2.instance.debug("Analytics | " + event.name() + (if (name != null) " ($name)" else "") + " " + event.properties())
        }
    }

    companion object {
        @JvmField
        val instance = AnalyticsProvider()
    }
}
