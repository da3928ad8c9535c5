package authflow.tracking

import app.analytics.AnalyticsService
import app.providers.AnalyticsProvider

/**
 * A sign-up step's handle on the SDK analytics for the events of the step itself (it appears, its
 * button is pressed): [analytics] is resolved when the step is made, as tracking.EventLogger does.
 */
class AuthFlowStepFactory {
    val analytics: AnalyticsService = AnalyticsProvider.instance.analyticsService()
}
