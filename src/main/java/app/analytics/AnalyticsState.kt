/*
 * Pairs the environment with the enabled flag and is passed with each tracked event.
 */
package app.analytics

internal data class AnalyticsState(val analyticsEnvironment: LocalStore, val isEnabled: Boolean)
