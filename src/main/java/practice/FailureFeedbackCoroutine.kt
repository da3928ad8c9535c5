/*
 * Shows the message view, runs a practice round in the FAILURE animation state, then makes the
 * round title instruction visible.
 */
package practice

import android.view.View
import app.ui7.AnimationState

class FailureFeedbackCoroutine(private val step: PracticeTestStep) {
    suspend operator fun invoke() {
        step.apply {
            contentSection.apply {
                binding.messageTextView.visibility = View.VISIBLE

                runPracticeRound(AnimationState.FAILURE)
                setRoundTitleInstructionVisible(true)
            }
        }
    }
}
