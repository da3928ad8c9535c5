/*
 * Runs the success round, shows the round title instruction, then copies current progress into the
 * content section.
 */
package practice

class ShowResultCoroutine(private val step: PracticeTestStep) {
    suspend operator fun invoke() {
        step.apply {
            contentSection.apply {

                runSuccessRound()

                setRoundTitleInstructionVisible(true)

                val currentProgress = progressProvider.progress()

                setProgress(currentProgress)
            }
        }
    }
}
