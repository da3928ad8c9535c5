package app.di7

/**
 * The analytics service of [AppDependencies] (its analytics, built on first read).
 * No caller reads a member of it.
 */
internal class AnalyticsService
