package app.shortcuts.inject

import app.analytics.Tracker
import app.market.tracking.AnalyticsEvent

/** The store's analytics: each store event goes, name and params unchanged, to the app's tracker. */
internal object StoreAnalytics {
    fun track(event: AnalyticsEvent) = Tracker.instance.track(app.appkit2.AnalyticsEvent(event.name, event.params))
}
