package usecase

import io.mimi.sdk.core.model.tests.MimiTestConfiguration

/**
 * What the hearing-test screen asks its view model to do (TestFlowViewModel.actions): start a test
 * with a configuration, navigate to a destination, or exit. The view model turns each into a
 * state.TestFlowResult.
 */
sealed interface TestFlowAction

/** Start the test flow for [configuration]. */
data class StartTest(val configuration: MimiTestConfiguration) : TestFlowAction

/** Navigate to [destination] (handed on unchanged as state.NavigationRequested). */
data class Navigate(val destination: Any) : TestFlowAction

/** Leave the test flow (reported with the user as the reason). */
object Exit : TestFlowAction
