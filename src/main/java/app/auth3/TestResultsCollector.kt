package app.auth3

import app.device.session.TestResultsHolder
import app.tests.TestsRepository
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The user's latest test results as the tests repository keeps them (null when there are none). */
internal val TestsRepository.stateStore: StateFlow<MimiTestResults?> get() = testsFlow

/** Hands every state of the store to [collector]; never returns, as a state flow never completes. */
internal suspend fun StateFlow<MimiTestResults?>.collectState(collector: FlowCollector<MimiTestResults?>): Nothing =
    collect(collector)

/**
 * Keeps [holder]'s test results in step with the tests repository (kind 24): each new state,
 * including null once the user's results are gone, replaces the held results. [tag] names the
 * collector in logs.
 */
internal class TestResultsCollector(
    @JvmField val kind: Int,
    private val tag: String,
    private val holder: TestResultsHolder,
) : FlowCollector<MimiTestResults?> {

    override suspend fun emit(value: MimiTestResults?) {
        holder.testResults = value
    }

    override fun toString(): String = tag
}
