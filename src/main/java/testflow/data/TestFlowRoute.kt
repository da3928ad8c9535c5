package testflow.data

import flow.FlowAction
import flow.NavigateTo
import flow2.FlowLocation
import flow2.StepLocation
import io.mimi.hte.EarSideType
import stepfactory.InitStateHolder

/**
 * The routes of the hearing-test flow that its per-ear test step's pause menu takes (indices from
 * the flow TestFlowActivity.buildSteps built, kept in [InitStateHolder]): troubleshooting goes back to
 * the practice round ([target]); a restart goes to the test of one ear ([restartFor]).
 */
object TestFlowRoute : FlowLocation("troubleshoot") {

    /** The practice step. */
    val target: FlowLocation
        get() = StepLocation(InitStateHolder.practiceTestIndex)

    /** The test step of [earSide]. */
    fun restartFor(earSide: EarSideType): FlowAction {
        val position = listOfNotNull(InitStateHolder.firstEarPosition, InitStateHolder.secondEarPosition)
            .first { it.earSide == earSide }
        return NavigateTo(StepLocation(position.index))
    }

    /** The place of the test step of [earSide] in the flow (where [restartFor] goes). */
    fun locationFor(earSide: EarSideType): FlowLocation {
        val position = listOfNotNull(InitStateHolder.firstEarPosition, InitStateHolder.secondEarPosition)
            .first { it.earSide == earSide }
        return StepLocation(position.index)
    }
}
