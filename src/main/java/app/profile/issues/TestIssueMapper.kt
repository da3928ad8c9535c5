package app.profile.issues

import io.mimi.sdk.core.model.tests.MimiTestResult
import io.mimi.sdk.core.model.tests.MimiTestResultIssue
import io.mimi.sdk.core.model.tests.MimiTestResultIssueReason
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.results
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.results.model.TestResultIssueUiData

/**
 * Turns a test result into the issue cards of the test results sheet (profile.results.TestResultsFragment,
 * which reads them as the array under its "issues" argument); the test-issues card's tap opens it
 * (app.profile.cards.ResultIssuesCardFragmentLambda).
 */
object TestIssueMapper {

    /**
     * Each ear's error (an error card), then its warnings, left ear first; an issue code that
     * several ears report gets one card. The card's text says what the issue's reason means for the
     * result: the user-fixable reasons have their own text, every other reason is a technical issue.
     */
    fun toIssues(result: MimiTestResult): List<TestResultIssueUiData> =
        result.results
            .flatMap { run -> listOfNotNull(run.error).map { it to true } + warningsOf(run).map { it to false } }
            .distinctBy { (issue, _) -> issue.code }
            .map { (issue, isError) -> TestResultIssueUiData(isError, R.drawable.ic_alert, descriptionOf(issue.reason)) }

    private fun warningsOf(run: Any): List<MimiTestResultIssue> = when (run) {
        is MimiTestResults.MimiMTTestResultData -> run.warnings
        is MimiTestResults.MimiPTTTestResultData -> run.warnings
        else -> emptyList()
    }

    private fun descriptionOf(reason: MimiTestResultIssueReason): Int = when (reason) {
        MimiTestResultIssueReason.LoudEnvironment -> R.string.mimi_test_issue_loud_environment
        MimiTestResultIssueReason.UncalibratedHeadphones -> R.string.mimi_test_issue_uncalibrated_headphones
        MimiTestResultIssueReason.BluetoothAbsoluteVolumeUnknownHost -> R.string.mimi_test_issue_volume_unknown
        MimiTestResultIssueReason.BrararenThresholdsClipped -> R.string.mimi_test_issue_thresholds_clipped
        else -> R.string.mimi_test_issue_technical
    }
}
