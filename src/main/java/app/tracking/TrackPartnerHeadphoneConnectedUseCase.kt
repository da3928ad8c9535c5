package app.tracking

import app.analytics.AnalyticsService

/** Reports the partner headphone connected for a hearing test; the caller sends the event through [tracker]. */
class TrackPartnerHeadphoneConnectedUseCase(val tracker: AnalyticsService) {
    /** Over the SDK's analytics service (the hearing-test view model builds it with no arguments). */
    constructor() : this(app.providers.AnalyticsProvider.instance.service())
}
