package app.tests

import core.SdkCore
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The repository of the user's hearing tests. SimpleInstanceFactory builds it with no arguments;
 * the DI factories and TestResultsSource only hold it and pass it on. It is open because
 * TestTypeConfigurationFetcher casts it to its tests.impl implementation.
 */
open class TestsRepository {
    /**
     * The user's latest test results: the tests controller's state, which the profile's cards
     * follow. TestResultSubmitter refreshes it (app.store.refresh) after a submission.
     */
    val testsFlow: MutableStateFlow<MimiTestResults?> get() = SdkCore.testsController.tests
}
