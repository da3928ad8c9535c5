/*
 * Runs a countdown on the practice button. It disables the button and shows 3, 2, 1 one second
 * apart. It then sets a fixed label, re-enables the button, clears the host's timer job and moves
 * the prompt to BUTTON_RELEASED.
 */
package app.dallalin

import android.widget.Button
import dallalin.PromptState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public suspend fun CoroutineScope.runPracticeCountdown(host: DallaLinFlowStep) {
    val contentSection = host.contentSection
    val practiceTestBinding = contentSection.practiceTestBinding
    val practiceButton = practiceTestBinding.view as Button
    practiceButton
        .setEnabled(false)
    // Shows 3, 2, 1 on the button, one second apart
    for (i in 3 downTo 1) {
        // The binding is read from the host again after each suspension, not reused from before
        // the loop.
        val contentSection = host.contentSection
        val practiceTestBinding = contentSection.practiceTestBinding
        val practiceButton = practiceTestBinding.view as Button
        practiceButton
            .setText(i.toString())
        delay(1000L)
    }

    val textSection = host.contentSection
    val textBinding = textSection.practiceTestBinding
    val textButton = textBinding.view as Button
    val string = host.context.getString(2132018502)
    textButton
        .setText(string)
    val enableSection = host.contentSection
    val enableBinding = enableSection.practiceTestBinding
    val enableButton = enableBinding.view as Button
    enableButton
        .setEnabled(true)
    // If the coroutine is cancelled during a delay, these closing steps never run, so the button
    // stays disabled.
    host.timerJob = null
    host.transitionTo(PromptState.BUTTON_RELEASED)
}
