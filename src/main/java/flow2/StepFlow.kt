/*
 * An ordered list of steps that makes up one flow.
 */
package flow2

data class StepFlow(
    val steps: List<BaseStep>
) {
    override fun toString(): String = "Flow(steps=$steps)"
}
