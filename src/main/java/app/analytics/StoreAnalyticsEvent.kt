package app.analytics

/**
 * An analytics event the store screens send: its [name] and [params], which the store events
 * dispatcher hands on unchanged to the tracker's analytics channel (app.appkit2.AnalyticsEvent).
 */
class StoreAnalyticsEvent(val name: String, val params: Map<String, Any?>)
