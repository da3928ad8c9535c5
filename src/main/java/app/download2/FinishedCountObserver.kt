/*
 * Forwards finished and total WorkInfo counts to the tracker's listener on every update.
 */
package app.download2

import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import androidx.work.WorkInfo as BandFrequencyComparator

class FinishedCountObserver(val callbackHolder: AnalyticsTracker) : Observer<List<BandFrequencyComparator>> {
    override fun onChanged(value: List<BandFrequencyComparator>) {
        // isFinished also counts failed and cancelled work, so 2 done of 3 gives (2, 3).
        val successful = value.count { it.state.isFinished }
        (callbackHolder.listener as ((Int, Int) -> Unit)?)?.invoke(successful, value.size)
    }
}
