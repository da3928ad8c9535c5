package analytics

import app.analytics.AnalyticsService
import app.providers.AnalyticsProvider

/**
 * The hearing profile's analytics handle: [sink] is the SDK's analytics service, resolved when the
 * handle is built (the log-only service until the SDK registers its own). [kind] tells the
 * handles of one view model apart (22 screen events, 23 the other profile events).
 */
class Analytics(val kind: Int) {
    val sink: AnalyticsService = AnalyticsProvider.instance.analyticsService()

    /** The same service, under the name the profile cards read it by. */
    val analytics: AnalyticsService get() = sink

    /** The same service, under the name the verification refresh tracks through. */
    val tracker: AnalyticsService get() = sink
}
