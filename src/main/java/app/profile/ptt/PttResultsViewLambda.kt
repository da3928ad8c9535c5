/*
 * One callable whose action is fixed by constructorId: ids 0 and 1 fetch view models, 2 to 5
 * forward the view's click handlers, and any other id builds a new provider.
 */
package app.profile.ptt

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import io.mimi.sdk.profile.results.ptt.PTTResultsView
import pttresults.PttResultsViewModel
import tuning.ProcessingViewModel

internal class PttResultsViewLambda(
  private val resultsView: PTTResultsView,
  private val constructorId: Int,
) : () -> Any? {
  override fun invoke(): Any? = when (constructorId) {
    0 -> resultsView.viewModelProvider
      .get(PttResultsViewModel::class.java)
    1 -> resultsView.viewModelProvider
      .get(ProcessingViewModel::class.java)
    2 -> with(resultsView) {
      onLeftEarClicked()
    }
    3 -> with(resultsView) {
      showDisclaimer()
    }
    4 -> with(resultsView) {
      // Calls the issues handler only when pttIssues is set; otherwise returns null.
      pttIssues?.let(onTestIssuesClicked)
    }
    5 -> with(resultsView) {
      onRightEarClicked()
    }
    else -> {
      // Throws IllegalArgumentException if the view has no ViewModelStoreOwner in its tree.
      val owner = requireNotNull(resultsView.findViewTreeViewModelStoreOwner()) {
        "ViewModelStoreOwner cannot be null"
      }
      ViewModelProvider(owner)
    }
  }
}
