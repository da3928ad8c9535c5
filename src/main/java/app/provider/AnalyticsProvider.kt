package app.provider

/** The hearing SDK's analytics service holder, as the test-flow trackers import it. */
typealias AnalyticsProvider = app.providers.AnalyticsProvider
