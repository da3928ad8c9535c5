/*
 * Holds the analytics service from AnalyticsProvider and a delegated Log for one test type. It
 * sends no events itself.
 */
package testflow.events

import app.analytics.AnalyticsService
import app.store2.Logger2
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.activity.TestType
import app.providers.AnalyticsProvider

class TestSessionTracker(val testType: TestType) {
    val analyticsService: AnalyticsService = AnalyticsProvider
        .instance
        .service()
    private val log: Log by Log

}
