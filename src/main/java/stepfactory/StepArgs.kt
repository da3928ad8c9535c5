package stepfactory

import testflow.data.HeadphoneHolder

/**
 * The phone volume a test step sets before its tones play, read from the flow's shared data when
 * the step starts: TestFlowActivity.buildSteps writes [HeadphoneHolder.volume] before any step is
 * built (null when the PTT flow keeps the user's own volume, as with absolute volume and a volume
 * warning; never set in the MT flow), and hands one of these to each practice and per-ear test step
 * (`StepArgs(testFlowData, 0..5)`, one number per step; each answers the same).
 */
class StepArgs(private val testFlowData: HeadphoneHolder, val step: Int) : () -> Int? {

    override fun invoke(): Int? = testFlowData.volume
}
