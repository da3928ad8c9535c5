package app.ui

import android.widget.ProgressBar
import widget.updateProgress

/** Shows [fraction] (0 to 1) of the way on [progressBar] (the hearing test's progress bar). */
fun setProgress(progressBar: ProgressBar, fraction: Float) {
    progressBar.updateProgress(fraction)
}
