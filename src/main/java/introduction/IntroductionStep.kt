package introduction

import analytics.EventMapBuilder
import analytics.ScreenViewedEvent
import android.app.Activity
import app.flow.steps.HeaderFooterStep
import app.flow.steps.SimpleStepData
import flow2.SimpleStepData as StepHeader
import flow2.StepState
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.explanation.TestExplanationContentSection
import kotlin.reflect.KClass
import testflow.events.TestModeEvents
import util.MapUtils

/**
 * The first screen of the hearing test (after the headphone check): it explains how the test
 * works; its footer button goes on to the volume step.
 *
 * @param introEvent the tracker of the introduction (its screen view is reported on entry).
 * @param progress the flow's progress trackers, handed to every step of the flow.
 */
internal class IntroductionStep(
    activity: Activity,
    private val introEvent: TestModeEvents,
    val progress: TestModeEvents,
    val progressSecondary: TestModeEvents,
) : HeaderFooterStep(
    SimpleStepData(
        StepHeader(
            StepState(activity.getString(R.string.mimi_flow_setup_title), true),
            activity.getString(R.string.mimi_flow_introduction_header),
            activity.getString(R.string.mimi_introduction_get_started)
        ),
        activity.getString(R.string.mimi_flow_introduction_description)
    )
) {

    override fun stepType(): KClass<TestExplanationContentSection> = TestExplanationContentSection::class

    /** Reports a screen view each time the step is entered (as the other setup steps do). */
    override fun onEntered() {
        val properties = EventMapBuilder.build(
            MapUtils.entry("io.mimi.sdk.testflow", emptyMap<String, Any>()),
            introEvent.testType
        )
        introEvent.analyticsService.track(ScreenViewedEvent(properties), null)
    }
}
