package app.metrics

import app.analytics.AnalyticsService

/**
 * Reports a failed absolute-volume query for a hearing test; the caller sends the event through
 * [tracker] (the hearing-test view model builds it over the SDK's analytics service).
 */
class TrackAbsVolSupportedFailureUseCase(val tracker: AnalyticsService)
