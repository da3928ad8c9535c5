package results

import flow2.StepFlow
import stepfactory.EarTestPosition

/**
 * A built hearing-test flow with the positions TestFlowActivity.buildSteps records: the two ear
 * test steps, the practice step's index, and [earTests], the number of ear tests (2).
 */
data class StepsResult(
    val stepFlow: StepFlow,
    val firstEarPosition: EarTestPosition,
    val practiceTestIndex: Int,
    val secondEarPosition: EarTestPosition,
    val earTests: Int,
)
