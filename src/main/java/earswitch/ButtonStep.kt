package earswitch

import analytics.EventMapBuilder
import analytics.ScreenViewedEvent
import android.app.Activity
import app.flow.steps.HeaderFooterStep
import app.flow.steps.SimpleStepData
import flow2.SimpleStepData as StepHeader
import flow2.StepState
import io.mimi.hte.EarSideType
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.completed.sidecompleted.TestSideCompletedContentSection
import kotlin.reflect.KClass
import testflow.events.TestModeEvents
import util.MapUtils

/**
 * The screen between the tests of the two ears: the first ear ([completedEar]) is done, and its
 * footer button starts the test of the other ear.
 *
 * @param completedEar the ear tested first.
 * @param testRuns the flow's finished runs per ear (the flow data's map, which the test steps fill).
 * @param shownEvent the tracker whose screen view is reported on entry.
 * @param progress the flow's progress trackers, handed to every step of the flow.
 */
internal class ButtonStep(
    activity: Activity,
    val completedEar: EarSideType,
    val testRuns: Map<EarSideType, DallaLin.TestRun>,
    private val shownEvent: TestModeEvents,
    val testTypeEvent: TestModeEvents,
    val progress: TestModeEvents,
    val progressSecondary: TestModeEvents,
) : HeaderFooterStep(
    SimpleStepData(
        StepHeader(
            StepState(activity.getString(R.string.mimi_flow_test_title), true),
            activity.getString(R.string.mimi_flow_side_complete_header),
            activity.getString(R.string.mimi_flow_side_complete_button)
        ),
        activity.getString(
            if (completedEar == EarSideType.LEFT) R.string.mimi_flow_side_complete_left
            else R.string.mimi_flow_side_complete_right
        )
    )
) {

    override fun stepType(): KClass<TestSideCompletedContentSection> = TestSideCompletedContentSection::class

    override fun onEntered() {
        val properties = EventMapBuilder.build(
            MapUtils.entry("io.mimi.sdk.testflow", emptyMap<String, Any>()),
            shownEvent.testType
        )
        shownEvent.analyticsService.track(ScreenViewedEvent(properties), null)
    }
}
