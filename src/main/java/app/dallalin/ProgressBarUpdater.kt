/*
 * Once a second, reads the host's progress fraction and writes it to the horizontal progress bar
 * until the scope is cancelled.
 */
package app.dallalin

import android.widget.ProgressBar
import app.ui.setProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

public suspend fun CoroutineScope.runProgressBarUpdates(host: DallaLinFlowStep) {
    while (
        isActive
    ) {
        val contentSection = host.contentSection
        // Each write uses a fresh read, so the bar trails the provider by up to one delay.
        val progress = host.progressProvider.fraction()
        val horizontalProgressbarBinding = contentSection.horizontalProgressbarBinding
        val progressBar = horizontalProgressbarBinding.view as ProgressBar
        setProgress(progressBar, progress)
        delay(1000L)
    }
}
