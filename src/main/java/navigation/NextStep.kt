package navigation

import flow2.FlowCoordinator
import flow2.FlowLocations

/** The flow's next step, as a step dispatches it (`flowNavigator.dispatch(NextStep)`). */
object NextStep

/** Goes on to the flow's next step (after its last one the flow is done). */
fun FlowCoordinator.dispatch(step: NextStep) {
    navigate(FlowLocations.NEXT)
}

/** The same as [dispatch] (the headphone selection's name). */
fun FlowCoordinator.send(step: NextStep) = dispatch(step)
