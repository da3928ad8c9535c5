package app.profile.issues

import io.mimi.sdk.core.model.tests.MimiTestResult
import io.mimi.sdk.core.model.tests.MimiTestResultIssue
import io.mimi.sdk.core.model.tests.MimiTestResultIssueReason
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.results

/**
 * One issue of a test result as the issues dialog (app.profile.dialogs.IssuesDialogFragment) lists
 * it: the issue's code and its text. Serializable, as the dialog gets the issues in its arguments.
 */
data class TestIssue(val code: Int, val text: String) : java.io.Serializable

/**
 * Turns a test result into the issues the issues dialog lists (the test-issues card's tap,
 * app.profile.cards.ResultIssuesCardFragmentLambda).
 */
object TestIssueMapper {

    /**
     * Each ear's error, then its warnings (as testresults.collectIssues orders a PTT ear), left ear
     * first; an issue code that several ears report is listed once. The text is the issue's
     * message, or the name of its reason when the issue has no message.
     */
    fun toIssues(result: MimiTestResult): List<TestIssue> =
        result.results
            .flatMap { run -> listOfNotNull(run.error) + warningsOf(run) }
            .distinctBy { it.code }
            .map { TestIssue(it.code, it.message ?: reasonName(it.reason)) }

    private fun warningsOf(run: Any): List<MimiTestResultIssue> = when (run) {
        is MimiTestResults.MimiMTTestResultData -> run.warnings
        is MimiTestResults.MimiPTTTestResultData -> run.warnings
        else -> emptyList()
    }

    private fun reasonName(reason: MimiTestResultIssueReason): String = when (reason) {
        is MimiTestResultIssueReason.Unknown -> "Unknown (${reason.code})"
        else -> reason::class.java.simpleName
    }
}
