// Stand-in for the hearing SDK's tests controller (not in the tree, served by no registry), written
// from its callers: app/profile/personalized/UserViewModel reads `tests`, profile/onboarding/
// TestsViewModel reads `testsFlow` (through core.AnalyticsProvider.Controllers).
package controllers

import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the user's latest test results; null until the SDK has results. */
class DefaultTestsController : tests.TestsController {
    val tests = MutableStateFlow<MimiTestResults?>(null)

    val testsFlow: StateFlow<MimiTestResults?> get() = tests

    /**
     * Submits finished tests (TestCompletedPresenter submits through it): the SDK's wiring sets it
     * to an app/auth3/TestResultSubmitter when it builds the tests source (app/di4
     * TestsUseCaseFactory kind 0), which the SDK's start builds (core.HearingCore.start); before
     * the start, a submission throws UninitializedPropertyAccessException.
     */
    internal lateinit var api: DallaLinSubmitter
}

/**
 * Submits a finished hearing test and answers with the server's results: the role of
 * app/auth3/TestResultSubmitter, which implements it.
 */
internal interface DallaLinSubmitter {
    suspend fun submitDallaLin(test: io.mimi.sdk.core.model.tests.DallaLin): io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse
}
