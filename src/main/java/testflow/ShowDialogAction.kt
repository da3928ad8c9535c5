/*
 * A no-argument callback for GreylistStep whose request code picks the action. Code 0 shows
 * GreylistFragment through the host fragment's child fragment manager and tracks a dialog-shown
 * event. Any other code moves the step's flow to NEXT.
 */
package testflow

import analytics.DialogShownEvent
import analytics.EventMapBuilder
import androidx.fragment.app.Fragment as D_2
import flow2.FlowLocations
import app.analytics.AnalyticsRunner
import util.MapUtils

internal class ShowDialogAction(
    private val step: GreylistStep,
    private val requestCode: Int,
) : () -> Unit {

    override fun invoke() {
        when (requestCode) {
            0 -> {
                // The step's fragment must be bound first. If the reference is null or was
                // cleared, no dialog is shown and no event is tracked.
                val fragment = step.fragment.get() as D_2?
                if (fragment != null) {
                    val dialog = GreylistFragment()
                    dialog.show(fragment.childFragmentManager, dialog.tag)
                    val reporter = step.navigator
                    // Properties are built like the step's screen event but use navigator's test
                    // type.
                    val properties = EventMapBuilder.build(
                        MapUtils.entry("io.mimi.sdk.testflow", emptyMap<String, Any>()),
                        reporter.testType
                    )
                    reporter.analyticsService.track(DialogShownEvent(properties), null)
                }
            }
            else -> step.flowController().moveTo(FlowLocations.NEXT)
        }
    }
}
