package analytics3

/**
 * Keeps the AnalyticsTracker given at construction, like AnalyticsRecorder and AnalyticsReporter.
 */
class AnalyticsTracker(private val analyticsRepository: app.quaridex.cache.AnalyticsTracker)
