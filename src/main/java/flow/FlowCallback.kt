package flow

import practice.PracticeTestStep

/**
 * A progress listener of the practice step (`progressProvider.register(FlowCallback(this, 5))`):
 * each change of the engine's progress is shown on the step's progress bar.
 *
 * @param kind which of the step's callbacks this is.
 */
class FlowCallback(private val step: PracticeTestStep, val kind: Int) : () -> Unit {
    override fun invoke() {
        step.contentSection.setProgress(step.progressProvider.progress())
    }
}
