package profile.onboarding

import io.mimi.sdk.core.model.tests.MimiTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.StateFlow

/** The user's latest test result (the newer of MT and PTT) as a state; null while there is none. */
class ResultStore(val flow: StateFlow<MimiTestResult?>)

/** What the test-issues card shows: whether the latest result reports issues. */
data class TestIssues(val hasIssues: Boolean)

/** The newer of the two latest results, null when there is neither. */
fun MimiTestResults?.latestResult(): MimiTestResult? =
    listOfNotNull(this?.mt, this?.ptt).maxByOrNull { it.timestamp }

/** True when an ear of [result] reports an error or warnings. */
fun issuesIn(result: MimiTestResult?): Boolean = when (result) {
    is MimiTestResults.MimiMTTestResult -> result.results.any { it.error != null || it.warnings.isNotEmpty() }
    is MimiTestResults.MimiPTTTestResult -> result.results.any { it.error != null || it.warnings.isNotEmpty() }
    null -> false
}
