/*
 * Sends test-flow analytics events for one test type through the service taken from
 * AnalyticsProvider. It sends a start event and a reason event. Each event's properties carry the
 * module name and the test type.
 */
package testflow.events

import app.analytics.AnalyticsService
import events.ReasonEvent
import events.StartEvent
import events.withTestType
import io.mimi.sdk.testflow.activity.TestType
import properties.withModule
import app.providers.AnalyticsProvider

class TestResultEvents(val testType: TestType, variant: Int) {
    val analyticsService: AnalyticsService = AnalyticsProvider
        .instance
        .service()

    /**
     * Report the start
     */
    fun reportStart() {
        // Null is passed as the tracking options, the same as in reportReason.
        analyticsService.trackEvent(
            StartEvent(
                withModule("io.mimi.sdk.testflow", emptyMap<String, Any>())
                    .withTestType(testType)
            ),
            null
        )
    }

    /**
     * Report the reason
     */
    fun reportReason(reason: DebugLogKeys) {
        // The reason is stored under the key "reason" as its propertyName, after the module and
        // test-type properties. A map plus returns a new map in which the right-hand entry
        // replaces an existing key.
        analyticsService.trackEvent(
            ReasonEvent(
                withModule("io.mimi.sdk.testflow", emptyMap<String, Any>())
                    .withTestType(testType)
                    .plus(mapOf("reason" to reason.propertyName))
            ),
            null
        )
    }

    /** Reports an interruption or failure of the test as its reason (HEADPHONE_LOAD_FAILURE, ...). */
    fun report(event: TestEventName) = reportReason(event)
}
