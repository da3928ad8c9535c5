package issues

import io.mimi.sdk.core.model.tests.MimiTestResultIssueReason

/** Issue reasons of a PTT test result, merged over both ears, with the result's timestamp. */
data class PttIssues(
    val reasons: Set<MimiTestResultIssueReason>,
    val timestamp: Long,
)

/** The reasons the results view lists; its issue group shows only when there are some. */
fun issuesOf(issues: PttIssues): List<MimiTestResultIssueReason> = issues.reasons.toList()
