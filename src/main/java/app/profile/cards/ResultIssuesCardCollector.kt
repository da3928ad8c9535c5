/*
 * Feeds the issues view model's results to an IndexedFlowCollector for this view and fragment,
 * suspending until the flow ends or is cancelled.
 */
package app.profile.cards

import android.view.View
import app.collectors.IndexedFlowCollector
import io.mimi.sdk.profile.cards.ResultIssuesCardFragment

internal class ResultIssuesCardCollector(
  private val fragment: ResultIssuesCardFragment,
  private val view: View,
) : suspend () -> Unit {

  override suspend fun invoke() {
    val viewModel = fragment.issuesViewModel
    viewModel.result.collect(IndexedFlowCollector(5, view, fragment))
  }
}
