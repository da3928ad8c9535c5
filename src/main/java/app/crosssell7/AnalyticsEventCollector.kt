/*
 * Turns each store analytics event into an app.appkit2.AnalyticsEvent with the same name and
 * params. It logs the event at debug level and passes the result to the app-wide tracker's
 * trackAnalytics.
 */
package app.crosssell7

import app.analytics.StoreAnalyticsEvent
import app.di12.AppContainer
import app.logging.Logger2

private suspend fun analyticsEventCollector(event: StoreAnalyticsEvent) {
    Logger2.instance.debug("StoreEventsDispatcher | analytics event $event.")
    when (event) {
        is StoreAnalyticsEvent -> app.appkit2.AnalyticsEvent(
            event.name,
            event.params,
        )
    }.run {
        AppContainer.tracker.trackAnalytics(this)
    }
}

/** The store events dispatcher's (app.store.StoreHolder) entry to this file's collector. */
internal suspend fun dispatchStoreAnalyticsEvent(event: StoreAnalyticsEvent) = analyticsEventCollector(event)
