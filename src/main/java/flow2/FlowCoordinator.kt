/*
 * Drives multi-step flows shown as fragments in one container. The state holds a stack of flows,
 * the current flow's index and, for each flow, a history of visited step indices whose last entry
 * is the current step. start pushes a flow and shows its first step. navigate turns a FlowLocation
 * into history changes and back-stack operations, and goNext moves forward or falls back to an
 * earlier flow that has a step left. Each step's fragment uses the step's hashCode as both its tag
 * and its back-stack name, which is how popBackStack finds it.
 */
package flow2

import androidx.core.os.bundleOf
import com.rentenia.earbuds.R
import androidx.fragment.app.FragmentManager
import fragments.StepFragment
import java.util.UUID

class FlowCoordinator(val stepOfActivity: Boolean, val state: FlowState) {

    /**
     * Made on first read and fixed after that; CoordinatorRegistry saves this id and matches
     * coordinators by it.
     */
    val coordinatorId: Lazy<String> = lazy { UUID.randomUUID().toString() }

    var listener: FlowListener? = null

    fun currentFlow(): StepFlow {
        // Fails instead of indexing past the list, for example before start has added any flow.
        if (state.currentFlowIndex >= state.flows.size) {
            throw IllegalStateException("Can't get flow for index ${state.currentFlowIndex} from flows ${state.flows}.")
        }
        return state.flows[state.currentFlowIndex]
    }

    /**
     * The current step is the last index in the current flow's history; this throws if that
     * history is empty.
     */
    fun currentStep() = currentFlow().let { currentFlow ->
        currentFlow.steps[getCurrentStepIndex(currentFlow)]
    }

    /**
     * True while a further step exists in the flow; false once the flow is at its final step. A
     * step standing for a named place ([BaseStep.location]) is reached by that place only.
     */
    fun isLastStep(flow: StepFlow): Boolean = getCurrentStepIndex(flow) < flow.steps.lastIndex &&
        flow.steps[getCurrentStepIndex(flow) + 1].location == null

    /**
     * The back-stack entry has the same name as the fragment tag, so later popBackStack calls by
     * that name return to this step; commitAllowingStateLoss lets this run even after the host has
     * saved its state.
     */
    fun showStep(step: BaseStep) {
        val stepName = step.hashCode().toString()
        step.coordinator = this
        val fragment = StepFragment()
        fragment.arguments = bundleOf("STEP_OF_ACTIVITY" to stepOfActivity)
        fragment.step = step
        val transaction = getFragmentManager().beginTransaction()
        transaction.replace(R.id.view_step_container, fragment, stepName)
        transaction.addToBackStack(stepName)
        transaction.commitAllowingStateLoss()
    }

    /**
     * last() throws NoSuchElementException when no index has been recorded for the flow.
     */
    fun getCurrentStepIndex(flow: StepFlow): Int {
        val stepIndices = getStepIndices(flow)
        return stepIndices.last()
    }

    fun goNext() {
        val flow = currentFlow()
        // A true result means a next step exists and has no location; that step is then recorded
        // and shown, e.g. steps [a, b, c] at index 0 move to 1.
        if (isLastStep(flow)) {
            val nextStepIndex = getCurrentStepIndex(flow) + 1
            recordStepIndex(flow, nextStepIndex)
            val step = currentStep()
            showStep(step)
        } else {
            // The current flow has no plain next step, so earlier flows are searched, newest
            // first, for one that does.
            var shouldNotify = true
            if (state.currentFlowIndex != 0) {
                var firstAvailableFlowIndex = state.currentFlowIndex
                // Walks down from currentFlowIndex - 1 and stops at 0 or at the first flow with a
                // plain next step; with flows 0..3 at index 3 and a match in flow 1, it stops at
                // 1.
                do {
                    firstAvailableFlowIndex -= 1
                } while (firstAvailableFlowIndex > 0 && !isLastStep(state.flows[firstAvailableFlowIndex]))

                // Checked again because the loop can stop at 0 without finding a match.
                if (isLastStep(state.flows[firstAvailableFlowIndex])) {
                    val nextFragmentName = state.flows[firstAvailableFlowIndex + 1].steps.first().hashCode().toString()
                    // Pops everything from the first step of the flow after the match, drops the
                    // later flows, then recurses to show the match's next step.
                    getFragmentManager().popBackStack(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    state.currentFlowIndex = firstAvailableFlowIndex
                    clearForwardHistory()
                    goNext()
                    shouldNotify = false
                }
            } else {
                // On the first flow this call is false here, so the listener is told the flow
                // finished.
                shouldNotify = !isLastStep(currentFlow())
            }
            if (shouldNotify) {
                listener?.onFlowFinished()
            }
        }
    }

    fun navigate(flowLocation: FlowLocation) {
        // The places that name no position: the flow's end, its default step, or the step of the
        // current flow that stands for the place.
        if (flowLocation == FlowLocations.FINISHED) {
            listener?.onFlowFinished()
            return
        }
        if (flowLocation == FlowLocations.DEFAULT) {
            navigate(FlowLocations.START)
            return
        }
        // Throws when no step of the current flow has this location.
        if (flowLocation !is StepLocation && flowLocation !in positionalLocations) {
            val index = currentFlow().steps.indexOfFirst { it.location == flowLocation }
            require(index >= 0) { "No step of the current flow stands for $flowLocation." }
            navigate(StepLocation(index))
            return
        }
        // The step runs its own forward hook before the coordinator moves on.
        if (flowLocation == FlowLocations.NEXT) {
            currentStep().navigateForward()
        }
        // True only for NEXT; a StepLocation later sets it again by comparing indices.
        val isForward = flowLocation == FlowLocations.NEXT
        state.isForward = isForward
        if (isForward) {
            goNext()
        } else if (flowLocation == FlowLocations.BACK) {
            val flowToNavigate = currentFlow()
            val stepIndices = getStepIndices(flowToNavigate)
            // Negative when the flow has no earlier step
            val previousAvailableStepIndex = stepIndices.getOrElse(stepIndices.lastIndex - 1) { it }
            if (previousAvailableStepIndex >= 0) {
                // Recording an index already in the history cuts the history back to it, so [0, 2,
                // 3] becomes [0, 2].
                recordStepIndex(flowToNavigate, previousAvailableStepIndex)
                val stepOfFlowToNavigate = currentStep()
                // Flag 0 pops the fragments above the named entry and leaves this step on top.
                getFragmentManager().popBackStack(stepOfFlowToNavigate.hashCode().toString(), 0)
            } else if (state.currentFlowIndex > 0) {
                val fragmentManager = getFragmentManager()
                // The flow has no earlier step, so its first fragment is popped before moving to
                // the previous flow.
                fragmentManager.popBackStack()
                navigate(FlowLocations.PREVIOUS_FLOW)
            } else {
                listener?.onFlowExited()
            }
        } else if (flowLocation == FlowLocations.FLOW_START) {
            val flowToStart = currentFlow()
            // A history such as [0, 2, 3] is cut back to [0].
            recordStepIndex(flowToStart, 0)
            val stepOfFlowToStart = currentStep()
            getFragmentManager().popBackStack(stepOfFlowToStart.hashCode().toString(), 0)
        } else if (flowLocation == FlowLocations.PREVIOUS_FLOW) {
            if (state.currentFlowIndex != 0) {
                // Pop every fragment of the current flow and return to the previous one
                val stepToNavigate = currentFlow().steps.first()
                // POP_BACK_STACK_INCLUSIVE also removes the flow's first fragment, leaving the
                // previous flow's last shown step on top.
                getFragmentManager().popBackStack(stepToNavigate.hashCode().toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
                state.currentFlowIndex -= 1
                clearForwardHistory()
            }
        } else if (flowLocation == FlowLocations.START) {
            // Returns to the first flow, drops all later flows and pops back to that flow's first
            // step.
            state.currentFlowIndex = 0
            recordStepIndex(currentFlow(), 0)

            clearForwardHistory()
            val stepToStart = currentStep()
            getFragmentManager().popBackStack(stepToStart.hashCode().toString(), 0)
        } else if (flowLocation is StepLocation) {
            val flow = currentFlow()
            flow.steps.getOrNull(flowLocation.index).let { step ->
                require(step != null) { "Step index: ${flowLocation.index}, last index: ${flow.steps.lastIndex}." }
                // Choosing the current step again reloads its fragment by detaching and
                // re-attaching it, and leaves the history unchanged; !! requires the fragment to
                // exist.
                if (flowLocation.index == getCurrentStepIndex(flow)) {
                    // Detach and re-attach the fragment of the current step
                    val fragmentManager = getFragmentManager()
                    val fragment = fragmentManager.findFragmentByTag(step.hashCode().toString())!!
                    val detachTransaction = fragmentManager.beginTransaction()
                    detachTransaction.detach(fragment)
                    detachTransaction.commitAllowingStateLoss()

                    val attachTransaction = fragmentManager.beginTransaction()
                    attachTransaction.attach(fragment)
                    attachTransaction.commitAllowingStateLoss()
                } else {
                    // Going forward shows a new fragment, while going backward pops to the step's
                    // existing fragment.
                    state.isForward = flowLocation.index > getCurrentStepIndex(flow)
                    recordStepIndex(flow, flowLocation.index)
                    if (state.isForward) {
                        showStep(step)
                    } else {
                        getFragmentManager().popBackStack(step.hashCode().toString(), 0)
                    }
                }
            }
        }
    }

    /**
     * Drops every flow after the current one; at index 1 of 4 flows, flows 2 and 3 are removed.
     */
    fun clearForwardHistory() {
        val fromIndex = state.currentFlowIndex + 1
        state.flows.subList(fromIndex, state.flows.size).clear()
    }

    fun getStepIndices(flow: StepFlow): IntArray = state.stepIndices[flow] ?: intArrayOf()
    /**
     * An index not yet in the history is appended, and one already there cuts the history back to
     * end at it: [0, 1, 3] with 4 gives [0, 1, 3, 4], and with 1 gives [0, 1].
     */
    fun recordStepIndex(flow: StepFlow, stepIndex: Int) {
        val stepIndices = getStepIndices(flow)
        val indexOfStepIndex = stepIndices.indexOf(stepIndex)
        val newStepIndices = if (indexOfStepIndex == -1) {
            stepIndices.copyOf(stepIndices.size + 1)
                .also { it[it.lastIndex] = stepIndex }
        } else {
            stepIndices.sliceArray(0 until indexOfStepIndex + 1)
        }
        state.stepIndices[flow] = newStepIndices
    }

    /**
     * True only on the first flow while its current step index is 0.
     */
    fun isAtFirstStep(): Boolean = state.currentFlowIndex == 0 && getCurrentStepIndex(currentFlow()) == 0

    /**
     * The flow goes on top of earlier flows instead of replacing them, and its history starts at 0
     * before the step is shown.
     */
    fun start(flow: StepFlow, listener: FlowListener) {
        this.listener = listener
        recordStepIndex(flow, 0)
        state.flows.add(flow)
        state.currentFlowIndex = state.flows.lastIndex
        val step = currentStep()
        showStep(step)
    }

    fun tryNavigateBack(): Boolean {
        // Back is taken only away from the very first step and only when the current step allows
        // it.
        val shouldNavigateBack = isAtFirstStep().not() && currentStep().canGoBack()
        if (shouldNavigateBack) {
            navigate(FlowLocations.BACK)
        }
        return shouldNavigateBack
    }

    /**
     * The activity host is tried first, then the fragment host's child manager; this throws
     * IllegalStateException if neither host is still reachable.
     */
    fun getFragmentManager(): FragmentManager {
        val activity = CoordinatorRegistry.activityInstances[this]?.get()
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager ?: run {
            val fragment = CoordinatorRegistry.fragmentInstances[this]?.get()
            fragment?.childFragmentManager
        }
        return checkNotNull(fragmentManager) { "Unable to access FragmentManager instance" }
    }

    /**
     * navigate handles these locations in its own branches instead of looking them up among the
     * steps.
     */
    private val positionalLocations = listOf(
        FlowLocations.NEXT, FlowLocations.BACK, FlowLocations.FLOW_START,
        FlowLocations.PREVIOUS_FLOW, FlowLocations.START,
    )

    /** The coordinator's state, under the names the steps use. */
    val data: FlowState
        get() = state
    val flowState: FlowState
        get() = state

    fun state(): FlowState = state

    fun flowData(): FlowState = state

    /**
     * moveTo, navigateTo and goTo all just forward to navigate.
     */
    fun moveTo(flowLocation: FlowLocation) = navigate(flowLocation)

    fun navigateTo(flowLocation: FlowLocation) = navigate(flowLocation)

    fun goTo(flowLocation: FlowLocation) = navigate(flowLocation)

    /** Goes back one step if the flow allows it; false when it does not. */
    fun goBack(): Boolean = tryNavigateBack()
}
