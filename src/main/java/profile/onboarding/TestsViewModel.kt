package profile.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device4.AuthNavigationTracker as DeviceHolder
import auth.AuthNavigator
import core.AnalyticsProvider
import flows.MappedFlow
import flowutils.stateInSubscribed
import kotlinx.coroutines.flow.Flow
import io.mimi.sdk.core.model.tests.MimiTestResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import stateflows.toStateFlow
import app.tests.TestsRepository
import util.Log

internal class TestsViewModel : ViewModel(), AuthNavigator by DeviceHolder(8) {

    private val testsRepo = TestsRepository()

    private val log by Log

    /**
     * Built on the tests controller's flow converted in viewModelScope, so it lives no longer than
     * this view model.
     */
    val testsState = (
        MappedFlow(
            AnalyticsProvider.controllers.testsController().testsFlow.toStateFlow(viewModelScope),
            this,
            5
        )
    ).distinctUntilChanged().stateInSubscribed(viewModelScope, null, log)

    /** The latest test result, which the test-issues card dismisses by its timestamp. */
    val resultStore = ResultStore(
        AnalyticsProvider.controllers.testsController().testsFlow
            .map { it.latestResult() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    )

    /** The latest test result (null while there is none), the one whose issues the card's tap lists. */
    val result: StateFlow<MimiTestResult?> get() = resultStore.flow

    /** Whether the latest result reports issues (the test-issues card shows then). */
    val tests: Flow<TestIssues> = resultStore.flow.map { TestIssues(issuesIn(it)) }
}
