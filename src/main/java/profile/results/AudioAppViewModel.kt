package profile.results

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsService
import app.providers.AnalyticsProvider
import io.mimi.sdk.profile.results.model.TestResultIssueUiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** Events of the results sheet ([TestResultsFragment]). */
sealed interface ResultsEvent

/** The issue list was replaced; texts that show its size must be refreshed. */
object IssuesUpdated : ResultsEvent

/** The close button was pressed on the screen named [source]. */
data class CloseClicked(val source: String) : ResultsEvent

/** State of the hearing-test results sheet: the issues shown and whether there are any. */
class AudioAppViewModel : ViewModel() {

    /** Sends the sheet's analytics events through the registered analytics service. */
    class Tracker {
        val analytics: AnalyticsService get() = AnalyticsProvider.instance.service()
    }

    val screenTracker = Tracker()
    val conditionsTracker = Tracker()

    var issues: List<TestResultIssueUiData> = emptyList()

    val events = MutableSharedFlow<ResultsEvent>(extraBufferCapacity = 16)
    val eventFlow: SharedFlow<ResultsEvent> get() = events

    val hasIssues = MutableStateFlow(false)
    val resultsViewModelEvents: Flow<Boolean> get() = hasIssues

    suspend fun onCloseClicked(source: String) {
        events.emit(CloseClicked(source))
    }
}
