package app.inappmessaging

import com.google.firebase.analytics.connector.AnalyticsConnector

/**
 * The link between in-app messaging and analytics: `connector` delivers analytics events and
 * `handle` is the registration kept while subscribed.
 */
class AnalyticsSubscription(val connector: AnalyticsConnector) {
    var handle: AnalyticsConnector.AnalyticsConnectorHandle? = null
}
