package tips

import analytics.EventMapBuilder
import analytics.ScreenViewedEvent
import android.app.Activity
import app.flow.steps.HeaderFooterStep
import app.flow.steps.SimpleStepData
import flow2.SimpleStepData as StepHeader
import flow2.StepState
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.completed.practicecompleted.PracticeCompleteContentSection
import kotlin.reflect.KClass
import testflow.events.TestModeEvents
import util.MapUtils

/**
 * The screen between the practice round and the test of the first ear: the practice is done, a
 * last tip before the test; its footer button starts the test.
 *
 * @param tipEvent the tracker whose screen view is reported on entry.
 * @param tipSecondEvent the tip's second tracker.
 * @param testTypeEvent the flow's test-type tracker.
 * @param progress the flow's progress trackers, handed to every step of the flow.
 */
internal class TipStep(
    activity: Activity,
    private val tipEvent: TestModeEvents,
    val tipSecondEvent: TestModeEvents,
    val testTypeEvent: TestModeEvents,
    val progress: TestModeEvents,
    val progressSecondary: TestModeEvents,
) : HeaderFooterStep(
    SimpleStepData(
        StepHeader(
            StepState(activity.getString(R.string.mimi_flow_test_title), true),
            activity.getString(R.string.mimi_flow_tip_header),
            activity.getString(R.string.mimi_flow_tip_button)
        ),
        activity.getString(R.string.mimi_flow_tip_description)
    )
) {

    override fun stepType(): KClass<PracticeCompleteContentSection> = PracticeCompleteContentSection::class

    override fun onEntered() {
        val properties = EventMapBuilder.build(
            MapUtils.entry("io.mimi.sdk.testflow", emptyMap<String, Any>()),
            tipEvent.testType
        )
        tipEvent.analyticsService.track(ScreenViewedEvent(properties), null)
    }
}
