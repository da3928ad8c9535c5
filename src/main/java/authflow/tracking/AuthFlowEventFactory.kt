package authflow.tracking

import app.analytics.AnalyticsService
import app.providers.AnalyticsProvider

/**
 * A sign-up step's handle on the SDK analytics for the outcome events of the flow (terms
 * accepted): [analytics] is resolved when the step is made, as tracking.EventLogger does.
 */
class AuthFlowEventFactory {
    val analytics: AnalyticsService = AnalyticsProvider.instance.analyticsService()
}
