package tracking

import app.analytics.AnalyticsService
import app.providers.AnalyticsProvider

/**
 * A sign-up step's handle on the SDK analytics: [tracker] is the analytics service that the step
 * sends its events to, resolved when the logger is made (as ProfileEventTracker does). [kind] tells
 * a step's loggers apart (the sign-up details step uses 26 to 28); every kind resolves the same
 * service.
 */
class EventLogger(val kind: Int) {
    val tracker: AnalyticsService = AnalyticsProvider.instance.analyticsService()
}
