package flow2

import android.os.Bundle

/**
 * The state of a coordinator: the flows started so far, the current one, the path of step indices
 * visited in each, the direction of the last navigation, and values the steps share ([bundle]).
 */
class FlowState(
    val flows: MutableList<StepFlow> = mutableListOf(),
    var currentFlowIndex: Int = 0,
    val stepIndices: MutableMap<StepFlow, IntArray> = HashMap(),
    var isForward: Boolean = true,
    val bundle: Bundle = Bundle(),
) {
    /** The flows started so far; empty until the coordinator has been started. */
    val history: List<StepFlow>
        get() = flows

    /** True once a flow has been started. */
    val isActive: Boolean
        get() = flows.isNotEmpty()
}

/** Told when the flows of a coordinator are done or left. */
interface FlowListener {
    /** The last step of the flow went on: the flow is done. */
    fun onFlowFinished()

    /** Back was pressed on the first step: the user left the flow. */
    fun onFlowExited()
}
