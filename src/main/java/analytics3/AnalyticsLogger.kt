/*
 * Wraps an AnalyticsTracker given at construction in a private property.
 */
package analytics3

class AnalyticsLogger(private val analyticsRepository : app.quaridex.cache.AnalyticsTracker)
