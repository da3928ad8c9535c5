package state

import config.InitializationConfig
import session.TestSessionData

/**
 * The hearing-test view model's state: the configuration of the started flow ([testFlowInfo],
 * null until a flow starts; TestFlowActivity reads it as [initializationConfig]) and the data of
 * the test session.
 */
data class TestFlowState(
    val testFlowInfo: InitializationConfig?,
    val sessionData: TestSessionData,
) {
    val initializationConfig: InitializationConfig?
        get() = testFlowInfo
}
