package testresults

import io.mimi.sdk.core.model.tests.MimiTestResultIssue
import io.mimi.sdk.core.model.tests.MimiTestResults

/** The issues one ear's PTT result reports: its error, if any, then its warnings. */
fun MimiTestResults.MimiPTTTestResultData.collectIssues(): List<MimiTestResultIssue> =
    listOfNotNull(error) + warnings
