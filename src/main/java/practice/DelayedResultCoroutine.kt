/*
 * Plays the success round on the step's content section, copies the step's current progress into
 * it, then suspends 250 ms before returning.
 */
package practice

import kotlinx.coroutines.delay

class DelayedResultCoroutine(private val step: PracticeTestStep) {
    suspend operator fun invoke() {
        step.apply {
            contentSection.apply {

                runSuccessRound()

                val currentProgress = progressProvider.progress()

                setProgress(currentProgress)
            }

            delay(RESULT_FEEDBACK_DELAY)
        }
    }

    companion object {
        private const val RESULT_FEEDBACK_DELAY = 250L
    }
}
