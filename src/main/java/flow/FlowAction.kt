package flow

import flow2.FlowCoordinator
import flow2.FlowLocation
import testflow.data.TestFlowRoute

/** Where a hearing-test step's pause menu leads: a place of the flow, or out of the flow. */
sealed interface FlowAction

/** To [location]. */
data class NavigateTo(val location: FlowLocation) : FlowAction

/** Out of the flow: the test is left. */
object ExitFlow : FlowAction

/** Carries out [action]: to its place ([TestFlowRoute] to its step), or leaves the flow. */
fun FlowCoordinator.navigate(action: FlowAction) {
    when (action) {
        is NavigateTo -> navigate((action.location as? TestFlowRoute)?.target ?: action.location)
        ExitFlow -> listener?.onFlowExited()
    }
}
