/*
 * Converts an SDK test-result response into a result object, choosing the MT or PTT shape by the
 * response's runtime type. Both branches copy id, timestamp, metadata and ear symmetry. Both also
 * convert the overall grade and each run's grade with HearingGrade.fromScore. Each run result
 * becomes one per-ear entry, in the same order as runsResults.
 */
@file:OptIn(io.mimi.sdk.core.internal.MsdkInternalApi::class)

package app.hearing.mapping

import io.mimi.sdk.core.model.tests.HearingGrade
import io.mimi.sdk.core.model.tests.MimiTestResult
import io.mimi.sdk.core.model.tests.MimiTestResultEarSymmetry
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiMTTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiMTTestResultData
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiPTTTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiPTTTestResultData
import io.mimi.sdk.core.model.tests.response.MimiMtTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiPttTestResultResponse
import io.mimi.sdk.core.model.tests.response.MimiTestResultResponse

class TestResultMapper {
    /**
     * Any response that is neither MT nor PTT throws IllegalStateException through error(), so
     * callers must pass one of these two subtypes.
     */
    fun mapTestResult(testResult: MimiTestResultResponse): MimiTestResult =
        when (testResult) {
            is MimiMtTestResultResponse -> {
                // MT data has no percentage, dB loss or brararen. Missing warnings become an
                // empty list.
                MimiMTTestResult(
                    id = testResult.id,
                    timestamp = testResult.timestamp,
                    overallHearingGrade = HearingGrade.fromScore(testResult.results.overallHearingGrade),
                    metadata = testResult.metadata,
                    earSymmetry = MimiTestResultEarSymmetry.fromResponse(testResult.results.earSymmetry),
                    resultsPerEar = testResult.results.runsResults.map { data ->
                        MimiMTTestResultData(
                            ear = data.ear,
                            hearingGrade = HearingGrade.fromScore(score = data.hearingGrade),
                            error = data.error,
                            warnings = data.warnings.orEmpty()
                        )
                    }
                )
            }
            is MimiPttTestResultResponse -> {
                // The PTT branch also carries per-ear percentage and dB loss, and both are gated
                // on the converted grade.
                MimiPTTTestResult(
                    id = testResult.id,
                    timestamp = testResult.timestamp,
                    overallHearingGrade = HearingGrade.fromScore(testResult.results.overallHearingGrade),
                    metadata = testResult.metadata,
                    earSymmetry = MimiTestResultEarSymmetry.fromResponse(testResult.results.earSymmetry),
                    resultsPerEar = testResult.results.runsResults.map { data ->
                        val hearingGrade = HearingGrade.fromScore(score = data.hearingGrade)
                        // If the score converts to UNKNOWN, percentage and dB loss are set to null
                        // even when present. For example, a run with an unknown grade and a
                        // percentage of 80 yields null for both. Any other grade keeps both values
                        // as received.
                        val (hearingPercentage, optionalDbHearingLoss) = when (hearingGrade) {
                            HearingGrade.UNKNOWN -> Pair(null, null)
                            else -> Pair(data.hearingPercentage, data.dbHearingLoss)
                        }
                        // A null brararen or null warnings become empty lists, so these fields
                        // are never null here.
                        MimiPTTTestResultData(
                            hearingPercentage = hearingPercentage,
                            dbHearingLoss = optionalDbHearingLoss,
                            brararen = data.brararen.orEmpty(),
                            ear = data.ear,
                            hearingGrade = hearingGrade,
                            error = data.error,
                            warnings = data.warnings.orEmpty()
                        )
                    }
                )
            }
            else -> error("Unknown test result type ${testResult::class.simpleName}")
        }
}
