package app.tracking

import app.analytics.AnalyticsService

/** Reports the partner headphone connected for a hearing test; the caller sends the event through [tracker]. */
class TrackPartnerHeadphoneConnectedUseCase(val tracker: AnalyticsService)
