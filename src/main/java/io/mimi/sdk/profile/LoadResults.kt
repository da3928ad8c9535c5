package io.mimi.sdk.profile

import androidx.lifecycle.viewModelScope
import core.AnalyticsProvider
import io.mimi.sdk.core.MimiCoreException
import kotlinx.coroutines.launch
import testflow.profile.TestFlowViewModel

/**
 * Reloads the user's latest test results into the SDK's tests controller once a test flow has
 * reported back (MimiProfileFragment); a failed load is logged and the shown results stay.
 */
internal fun TestFlowViewModel.loadResults() {
    viewModelScope.launch {
        try {
            AnalyticsProvider.loadLatestTestResults()
        } catch (e: MimiCoreException) {
            android.util.Log.w("MimiProfileFragment", "could not load the latest test results", e)
        }
    }
}
