/*
 * Sheet dialog that lists test-result issues passed in its arguments. onViewCreated stores the
 * issues in a fragment-scoped AudioAppViewModel, sets the plural count text and the adapter, and
 * starts collectors that update the list's visibility and the count text. onResume and onPause
 * track appear and disappear events, and the appear event counts errors against warnings. The
 * close button hands the fragment's simple class name to the view model's close handler.
 */
package profile.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.binding.ResultsBinding
import profileroot.launchWhenLifecycle
import app.tracking.ResultConditionsAppearTrackingEvent
import app.tracking.ResultConditionsDisappearTrackingEvent
import app.util.setupRecyclerView
import flow2.AudioEngineViewModel
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.results.model.TestResultIssueUiData
import kotlinx.coroutines.launch
import sheet.SheetDialogFragment
import app.experience5.onClickDefault

class TestResultsFragment : SheetDialogFragment() {

    private val sessionViewModel: AudioEngineViewModel by activityViewModels()
    private val resultsViewModel: AudioAppViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! requires the parent sheet to return a view; the content layout is inflated and
        // attached into it.
        return super.onCreateView(inflater, container, savedInstanceState)!!.also { parentView ->
            inflater.inflate(R.layout.content_results_fragment, parentView as ViewGroup, true)
        }
    }

    override fun onPause() {
        super.onPause()
        val tracker = resultsViewModel.screenTracker
        tracker.analytics.track(
            ResultConditionsDisappearTrackingEvent(properties = mapOf("io.mimi.sdk.profile" to emptyMap<String, Any>())),
            null
        )
    }

    override fun onResume() {
        super.onResume()
        val viewModel = resultsViewModel
        // Every issue that is not an error counts as a warning. For example, 3 issues with 1
        // isError give errors 1 and warnings 2.
        val errors = viewModel.issues.count { it.isError }
        val warnings = viewModel.issues.size - errors
        val tracker = viewModel.conditionsTracker
        val event = ResultConditionsAppearTrackingEvent(
            properties = mapOf("io.mimi.sdk.profile" to mapOf("warnings" to warnings, "errors" to errors))
        )
        // Unlike the disappear event in onPause, this passes the event's finishEventName rather
        // than null.
        tracker.analytics.track(event, event.finishEventName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val issues = (requireArguments().getSerializable("issues") as Array<TestResultIssueUiData>).toList()
        val container = ResultsBinding.bind(view.findViewById(R.id.test_results_content))
        val viewModel = resultsViewModel
        // viewModelScope dispatches on Dispatchers.Main.immediate, so on the main thread issues is
        // assigned before the count text below reads it, unless the emit suspends first.
        viewModel.viewModelScope.launch {
            viewModel.issues = issues
            viewModel.events.emit(IssuesUpdated)
            viewModel.hasIssues.value = viewModel.issues.isNotEmpty()
        }
        // The size is used both to pick the plural form and as its format argument; for example, 2
        // issues select the plural form with the number 2.
        container.errorDescription.text = resources.getQuantityString(
            R.plurals.profile_test_result_issues_count,
            resultsViewModel.issues.size,
            resultsViewModel.issues.size
        )
        // With no issues, no adapter is set and the list stays empty.
        if (resultsViewModel.issues.isNotEmpty()) {
            container.issuesList.adapter = TestResultsAdapter(
                issues = resultsViewModel.issues
            )
            container.issuesList.scrollToPosition(0)
        }
        container.issuesList.setupRecyclerView()
        // The list is shown or hidden by each boolean emitted while the lifecycle is at least
        // CREATED.
        launchWhenLifecycle(Lifecycle.State.CREATED) {
            resultsViewModel.resultsViewModelEvents.collect { hasIssues ->
                container.issuesList.visibility = if (hasIssues) View.VISIBLE else View.GONE
            }
        }

        container.closeBtn.onClickDefault {
            val resultsModel = resultsViewModel
            val source = TestResultsFragment::class.java.simpleName
            // The close handler is launched in the view model's scope.
            resultsModel.viewModelScope.launch {
                resultsModel.onCloseClicked(source)
            }
        }

        launchWhenLifecycle(Lifecycle.State.CREATED) {
            // The count text is set again whenever IssuesUpdated arrives, so it follows any later
            // change to issues.
            resultsViewModel.eventFlow.collect { event ->
                if (event is IssuesUpdated) {
                    container.errorDescription.text = resources.getQuantityString(
                        R.plurals.profile_test_result_issues_count,
                        resultsViewModel.issues.size,
                        resultsViewModel.issues.size
                    )
                }
            }
        }
    }
}
