package absolutevolume

import analytics.EventMapBuilder
import analytics.ScreenViewedEvent
import android.app.Activity
import app.flow.steps.HeaderFooterStep
import app.flow.steps.SimpleStepData
import flow2.SimpleStepData as StepHeader
import flow2.StepState
import io.mimi.sdk.testflow.R
import io.mimi.sdk.testflow.steps.setup.absvol.blacklist.SetUpPhoneBlacklistedAbsVolContentSection
import kotlin.reflect.KClass
import testflow.events.TestModeEvents
import util.MapUtils

/**
 * The only step of a PTT flow on a phone whose absolute volume is known not to work: the test
 * can't be taken on it. The footer button ends the flow (it is the last step).
 *
 * @param errorEvent the tracker whose screen view is reported on entry.
 */
internal class BlacklistErrorStep(
    activity: Activity,
    private val errorEvent: TestModeEvents,
) : HeaderFooterStep(
    SimpleStepData(
        StepHeader(
            StepState(activity.getString(R.string.mimi_flow_setup_title), true),
            activity.getString(R.string.mimi_flow_setup_absvol_blacklist_header),
            activity.getString(R.string.mimi_flow_setup_absvol_blacklist_button)
        ),
        activity.getString(R.string.mimi_flow_setup_absvol_blacklist_description)
    )
) {

    override fun stepType(): KClass<SetUpPhoneBlacklistedAbsVolContentSection> =
        SetUpPhoneBlacklistedAbsVolContentSection::class

    override fun onEntered() {
        val properties = EventMapBuilder.build(
            MapUtils.entry("io.mimi.sdk.testflow", emptyMap<String, Any>()),
            errorEvent.testType
        )
        errorEvent.analyticsService.track(ScreenViewedEvent(properties), null)
    }
}
