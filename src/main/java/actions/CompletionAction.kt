package actions

import flow2.BaseStep
import flow2.FlowLocations

/**
 * What a hearing-test step does once its run is complete (the practice step's
 * `finish(CompletionAction(this, 9))`): the flow goes on to its next step.
 *
 * @param kind which of the step's completions this is.
 */
class CompletionAction(private val step: BaseStep, val kind: Int) : () -> Unit {
    override fun invoke() {
        step.navigator().navigate(FlowLocations.NEXT)
    }
}
