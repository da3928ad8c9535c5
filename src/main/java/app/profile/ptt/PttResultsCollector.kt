/*
 * Suspends, passing each processingViewModel event to onPttEvent as it arrives.
 */
package app.profile.ptt

import io.mimi.sdk.profile.results.ptt.PTTResultsView

internal suspend fun PTTResultsView.collectPttResults() {
  processingViewModel
    .events
    .collect(::onPttEvent)
}
