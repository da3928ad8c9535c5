package widget

import android.widget.ProgressBar

/** Shows [fraction] (0 to 1) of the bar's range; values outside it are clamped. */
fun ProgressBar.updateProgress(fraction: Float) {
    progress = (fraction.coerceIn(0f, 1f) * max).toInt()
}
