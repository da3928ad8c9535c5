package analytics3

import app.quaridex.cache.AnalyticsTracker

/**
 * Keeps the AnalyticsTracker passed at construction as a private field.
 */
class AnalyticsRecorder(private val analyticsRepository: AnalyticsTracker)
