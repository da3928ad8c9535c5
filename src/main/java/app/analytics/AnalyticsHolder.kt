/*
 * Wraps an AnalyticsService so other code can hold it as one object.
 */
package app.analytics

class AnalyticsHolder(val analyticsService: AnalyticsService)
