package state

import config.InitializationConfig
import session.TestSessionData

/** What the hearing-test view model answers to an action (TestFlowViewModel.results). */
sealed interface TestFlowResult

/** A test flow started with [testFlowInfo] and [sessionData]; [isResumed] when a started flow was picked up again. */
data class TestFlowStarted(
    val testFlowInfo: InitializationConfig,
    val sessionData: TestSessionData,
    val isResumed: Boolean,
) : TestFlowResult

/** The flow was left, for [reason]. */
data class TestFlowExited(val reason: ExitReason) : TestFlowResult

/** The screen should navigate to [destination]. */
data class NavigationRequested(val destination: Any) : TestFlowResult

/** Why a test flow was left. */
enum class ExitReason {
    USER,
}
