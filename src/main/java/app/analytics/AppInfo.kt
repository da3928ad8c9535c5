/*
 * Holds the app name and package name given to AnalyticsPropertiesMapper.
 */
package app.analytics

internal data class AppInfo(val appName: String, val packageName: String)
