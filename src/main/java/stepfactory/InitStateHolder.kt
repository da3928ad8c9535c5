package stepfactory

import flow2.BaseStep

/**
 * The last hearing-test flow that TestFlowActivity.buildSteps built: its steps, the index of the
 * practice step and where each ear's test step sits (-1 when the flow has none).
 */
object InitStateHolder {
    var steps: List<BaseStep> = emptyList()
    var practiceTestIndex: Int = -1
    var firstEarPosition: EarTestPosition? = null
    var secondEarPosition: EarTestPosition? = null
}
