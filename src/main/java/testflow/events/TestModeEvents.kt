package testflow.events

import app.analytics.AnalyticsService
import events.ModeEvent
import events.ModeReasonEvent
import events.withCount
import events.withReason
import events.withTestType
import io.mimi.sdk.testflow.activity.TestType
import properties.withModule
import app.providers.AnalyticsProvider
import app.analytics.TrackingEvent
import app.events.AnalyticsEvent
import app.events.EventMapBuilder
import app.util.MapUtils
import events.EarSideEvent
import events.GrantedEvent
import events.ReasonEvent
import events.StartEvent
import events.withDefaults
import events.withEarSide
import io.mimi.hte.EarSideType
import io.mimi.sdk.core.util.Log

class TestModeEvents(
    testType: TestType,
    count: Int,
    defaultsMask: Int,
    val mode: Int
) {
    val testType: TestType
    val analyticsService: AnalyticsService
    val count: Int

    /** The count left at its default (1). */
    constructor(testType: TestType, mode: Int) : this(testType, 0, 4, mode)

    /**
     * Example: defaultsMask 5 gives count 1 whatever was passed, while defaultsMask 3 with count 7
     * keeps 7.
     */
    init {
        val service = AnalyticsProvider.instance.service()
        // bit 4 of defaultsMask makes the count fall back to 1
        val resolvedCount = if ((defaultsMask and 4) != 0) 1 else count
        this.testType = testType
        analyticsService = service
        this.count = resolvedCount
    }

    /**
     * Report a mode with reason
     */
    fun report(reason: DebugLogKeys) {
        // Mode 1 sends a ModeEvent with null options. Every other mode value sends a
        // ModeReasonEvent with the options that event provides. Both carry the same testType,
        // reason and count.
        when (mode) {
            1 -> {
                analyticsService.trackEvent(
                    ModeEvent(
                        withModule("io.mimi.sdk.testflow", emptyMap<String, Any>())
                            .withTestType(testType)
                            .withReason(reason)
                            .withCount(count)
                    ),
                    null
                )
            }
            else -> {
                val event = ModeReasonEvent(
                    withModule("io.mimi.sdk.testflow", emptyMap<String, Any>())
                        .withTestType(testType)
                        .withReason(reason)
                        .withCount(count)
                )
                analyticsService.trackEvent(event, event.options)
            }
        }
    }

    /*
     * The hearing-test flow builds its event holders under eight names (TestModeEvents,
     * TestResultEvents, TestSessionTracker, TestTypeEventSender, TestPermissionEvents,
     * TestTypeReporter, TestTypeTracker, TestTypeHolder) with the same (testType, kind[, ...])
     * shapes, and each step reads them under yet other names. They are one holder: this class is the
     * fullest (its four-argument form is TestTypeTracker(testType, count, defaultsMask, mode)), and
     * the members below are those that the other names' readers call.
     */

    /** The one-argument form (TestTypeHolder(testType), TestSessionTracker(testType)): mode 0. */
    constructor(testType: TestType) : this(testType, 0)

    /** The analytics service, under the names the steps send through. */
    val sender: AnalyticsService
        get() = analyticsService

    val tracker: AnalyticsService
        get() = analyticsService

    val client: AnalyticsService
        get() = analyticsService

    /** Sends an event built by the step: `dispatcher.send(event, options)`. */
    val dispatcher: Dispatcher
        get() = Dispatcher(analyticsService)

    /** The properties every event of the holder adds: its test type ("test_type"). */
    val properties: Map<String, Any?>
        get() = emptyMap<String, Any?>().withTestType(testType)

    val defaultProperties: Map<String, Any?>
        get() = properties

    val baseProperties: Map<String, Any?>
        get() = properties

    /** The logger tagged with this holder's class name (read for its tag). */
    val log: Log by Log

    /** Report the start (as TestResultEvents.reportStart). */
    fun reportStart() {
        analyticsService.trackEvent(
            StartEvent(withModule("io.mimi.sdk.testflow", emptyMap<String, Any>()).withTestType(testType)),
            null
        )
    }

    /** Report a stop reason under "reason" (as TestResultEvents.reportReason). */
    fun reportReason(reason: DebugLogKeys) {
        analyticsService.trackEvent(
            ReasonEvent(
                withModule("io.mimi.sdk.testflow", emptyMap<String, Any>())
                    .withTestType(testType)
                    .plus(mapOf("reason" to reason.propertyName))
            ),
            null
        )
    }

    /** Report the answer to a permission request (as TestPermissionEvents.reportGranted). */
    fun reportGranted(granted: Boolean) {
        analyticsService.trackEvent(
            GrantedEvent(withModule("io.mimi.sdk.testflow", mapOf("granted" to granted).withTestType(testType))),
            null
        )
    }

    /** Report the ear side with a count (as TestPermissionEvents.reportEarSide). */
    fun reportEarSide(index: Int, earSide: EarSideType) {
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

    /** Sends the plain event with the test type (as TestTypeEventSender.sendEvent). */
    fun sendEvent() {
        val map = EventMapBuilder.build(MapUtils.of("io.mimi.sdk.testflow", emptyMap()), testType)
        analyticsService.trackEvent(AnalyticsEvent(map, "Analytics Event"), null)
    }

    /** `track()`: the plain event, as [sendEvent]. */
    fun track() = sendEvent()

    /** `track(interruption)`: a mode event with the reason, as [report]. */
    fun track(reason: DebugLogKeys) = report(reason)

    /** `track(earCount, earSide)`: the ear-side event with the count, as [reportEarSide]. */
    fun track(count: Int, earSide: EarSideType) = reportEarSide(count, earSide)

    /** Hands an event that a step built to the analytics service. */
    class Dispatcher(private val service: AnalyticsService) {
        fun send(event: TrackingEvent, options: String?) = service.trackEvent(event, options)
    }
}
