package analytics3

import app.quaridex.cache.AnalyticsTracker

/**
 * Keeps the AnalyticsTracker passed at construction; callers record the streaming provider on it.
 */
class AnalyticsRecorder(val analyticsRepository: AnalyticsTracker)
