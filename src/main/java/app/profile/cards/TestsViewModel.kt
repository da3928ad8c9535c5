package app.profile.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.adapters.FlowAdapters
import app.flow.operators.DistinctFlow
import app.flow2.FilteredFlow
import app.flow.operators.MappedFlow
import app.flow.state.StateFlows
import app.logging.LogDelegate
import core.AnalyticsProvider
import core.SdkCore
import io.mimi.sdk.core.MimiCoreException
import controllers.DefaultTestsController
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the SDK tests state to observers, starting from EmptyTestsState until the upstream flow
 * first emits. The controller cast throws ClassCastException for any other controller
 * implementation.
 */
class TestsViewModel : ViewModel() {

  private val log by LogDelegate(17)

  // Tests state of the SDK's tests controller, kept while the view model lives
  val state: StateFlow<*> = StateFlows.stateInWithTimeout(
    TestsStateFlow(
      DistinctFlow(
        MappedFlow(
          FilteredFlow(
            FlowAdapters.asFlow((SdkCore.testsController as DefaultTestsController).tests),
            1,
          ),
          2,
        ),
        1,
      ),
      this,
      0,
    ),
    viewModelScope,
    EmptyTestsState,
    log,
  )

  /**
   * The profile's analytics handle (kind 23, the profile's own events, as the profile's user view
   * model holds it); the PTT results card tracks the results dialog with its `analytics`.
   */
  val controller = analytics.Analytics(23)

  /** Loads the user's latest test results, which [state] follows; a failed load leaves it as it was. */
  suspend fun loadResults() {
    try {
      AnalyticsProvider.loadLatestTestResults()
    } catch (e: MimiCoreException) {
      android.util.Log.w("TestsViewModel", "could not load the latest test results", e)
    }
  }
}
