package stepfactory

/**
 * Where the practice step's skip button leads (`StepLocation(StepState.SKIPPED.key)`): the test of
 * the first ear, at the index TestFlowActivity.buildSteps recorded in [InitStateHolder].
 */
object PracticeSkip {
    object SKIPPED {
        val key: Int
            get() = InitStateHolder.firstEarPosition?.index ?: -1
    }
}
