package speakercheck

import analytics.EventMapBuilder
import analytics.ScreenViewedEvent
import android.app.Activity
import app.flow.steps.HeaderFooterStep
import app.flow.steps.SimpleStepData
import flow2.SimpleStepData as StepHeader
import flow2.StepState
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.setup.phone.SetUpPhoneContentSection
import kotlin.reflect.KClass
import testflow.events.TestModeEvents
import util.MapUtils

/**
 * The phone set-up screen of the PTT flow, before its practice round: the phone's sound is to be
 * checked (sound on, no call or notification sounds during the test); its footer button goes on.
 *
 * @param shownEvent the tracker whose screen view is reported on entry.
 * @param progress the flow's progress trackers, handed to every step of the flow.
 */
internal class SpeakerCheckStep(
    activity: Activity,
    private val shownEvent: TestModeEvents,
    val secondEvent: TestModeEvents,
    val thirdEvent: TestModeEvents,
    val progress: TestModeEvents,
    val progressSecondary: TestModeEvents,
) : HeaderFooterStep(
    SimpleStepData(
        StepHeader(
            StepState(activity.getString(R.string.mimi_flow_setup_title), true),
            activity.getString(R.string.mimi_flow_setup_phone_header),
            activity.getString(R.string.mimi_generic_action_next)
        ),
        activity.getString(R.string.mimi_flow_setup_phone_description)
    )
) {

    override fun stepType(): KClass<SetUpPhoneContentSection> = SetUpPhoneContentSection::class

    override fun onEntered() {
        val properties = EventMapBuilder.build(
            MapUtils.entry("io.mimi.sdk.testflow", emptyMap<String, Any>()),
            shownEvent.testType
        )
        shownEvent.analyticsService.track(ScreenViewedEvent(properties), null)
    }
}
