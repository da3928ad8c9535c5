package navigation

import flow2.StepState

/**
 * The toolbar data of a hearing-test step: its [title], whether its action is enabled, and which
 * stage of the test's progress it stands for ([progressStep]: the practice step passes 4, the
 * per-ear test step 6, the completion step none).
 */
data class StepHeader(
    val title: String,
    val isEnabled: Boolean = true,
    val progressStep: Int = 0,
) {
    /** The same title and flag as the flow's toolbar state. */
    fun toStepState(): StepState = StepState(title, isEnabled)
}
