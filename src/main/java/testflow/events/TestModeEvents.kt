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
}
