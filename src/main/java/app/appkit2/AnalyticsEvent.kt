/*
 * Pairs an event name with a property map whose values may be null; compared by identity.
 */
package app.appkit2

class AnalyticsEvent(val name: String, val properties: Map<String, Any?>)
