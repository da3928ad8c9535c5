package app.store

import app.auth3.latestTestResults
import core.AnalyticsProvider
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reloads the user's latest test results from the server into this state (the tests state that the
 * profile's cards follow; TestResultSubmitter refreshes it after a submission, so the stored tests
 * reflect the new test). [reason] names who asked, for the log. Fails with MimiCoreException when
 * the server can't be reached.
 */
suspend fun MutableStateFlow<MimiTestResults?>.refresh(reason: () -> String) {
    android.util.Log.d("TestsRefresh", "refresh tests, reason=${reason()}")
    value = AnalyticsProvider.authRepository.latestTestResultsSource.latestTestResults()
}
