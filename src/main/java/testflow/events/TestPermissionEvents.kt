package testflow.events

import app.analytics.AnalyticsService
import events.EarSideEvent
import events.GrantedEvent
import events.withCount
import events.withDefaults
import events.withEarSide
import events.withTestType
import io.mimi.hte.EarSideType
import io.mimi.sdk.testflow.activity.TestType
import properties.withModule
import app.providers.AnalyticsProvider

/**
 * Every event from this class carries the module name and testType, and passes null as options.
 */
class TestPermissionEvents(val testType: TestType, variant: Int) {
    val analyticsService: AnalyticsService = AnalyticsProvider
        .instance
        .service()

    /** The service the steps send their events to (the analytics service). */
    val sender: AnalyticsService
        get() = analyticsService

    /** The same service, under the name the practice step sends through. */
    val tracker: AnalyticsService
        get() = analyticsService

    /** The properties every event of this tracker adds: its test type ("test_type"). */
    val properties: Map<String, Any?> = emptyMap<String, Any?>().withTestType(testType)

    /**
     * Report the granted result.
     */
    fun reportGranted(granted: Boolean) {
        analyticsService.trackEvent(
            GrantedEvent(
                withModule(
                    "io.mimi.sdk.testflow",
                    mapOf("granted" to granted)
                        .withTestType(testType)
                )
            ),
            null
        )
    }

    /**
     * Report the ear side event.
     *
     * @param earSide The ear side.
     */
    fun reportEarSide(index: Int, earSide: EarSideType) {
        // The index is recorded as the count, followed by defaults, ear side and test type in that
        // order.
        analyticsService.trackEvent(
            EarSideEvent(
                withModule("io.mimi.sdk.testflow", emptyMap<String, Any>())
                    .withCount(index)
                    .withDefaults()
                    .withEarSide(earSide)
                    .withTestType(testType)
            ),
            null
        )
    }
}
