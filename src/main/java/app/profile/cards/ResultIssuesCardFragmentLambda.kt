/*
 * One class backs several no-argument lambdas of the result-issues card fragment by dispatching on
 * [id]. Slot 0 opens the test-issues dialog, slots 1–5 return the activity's view model store,
 * extras and factory, and any other id returns the fragment.
 */
package app.profile.cards

import android.os.Bundle
import profile.results.TestResultsFragment as IssuesDialogFragment
import app.profile.issues.TestIssueMapper
import io.mimi.sdk.profile.cards.ResultIssuesCardFragment

// Serves several lambdas of the fragment; [id] picks which one runs
internal class ResultIssuesCardFragmentLambda(
  private val fragment: ResultIssuesCardFragment,
  private val id: Int,
) : () -> Any {

  override fun invoke(): Any {
    when (id) {
      0 -> {
        // The current result is read once. If none has arrived yet, the tap does nothing and Unit
        // is still returned.
        val testResult = fragment.issuesViewModel.result.value
        if (testResult != null) {
          val issues = TestIssueMapper.toIssues(testResult)
          val dialog = IssuesDialogFragment()
          val bundle = Bundle()
          // The mapped issues are stored in the dialog's arguments as an array under the key
          // "issues".
          bundle.putSerializable("issues", issues.toTypedArray())
          dialog.arguments = bundle
          dialog.show(fragment.parentFragmentManager, "io.mimi.sdk.profile.personalized.TEST_ISSUES_DIALOG")
        }
        return Unit
      }
      1 ->
        return fragment.requireActivity().viewModelStore
      2 ->
        return fragment.requireActivity().defaultViewModelCreationExtras
      3 ->
        return fragment.requireActivity().defaultViewModelProviderFactory
      4 ->
        return fragment.requireActivity().viewModelStore
      5 ->
        return fragment.requireActivity().defaultViewModelCreationExtras
      else -> return fragment
    }
  }
}
