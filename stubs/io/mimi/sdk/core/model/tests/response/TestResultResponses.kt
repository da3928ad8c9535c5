// Stand-in for the hearing-test SDK's test-result response models
// (io.mimi.sdk.core.model.tests.response), the parts not in the tree and not served by a registry.
// Written from the callers: a test result as the server returns it, MT or PTT, with the overall
// grade, the ear symmetry and one result per ear.
@file:OptIn(io.mimi.sdk.core.internal.MsdkInternalApi::class)

package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.model.tests.MimiTestResultIssue
import io.mimi.sdk.core.model.tests.MimiTestResults

/** How similar the two ears' results are, as the server scores it. */
data class MimiTestResultEarSymmetryResponse(val score: Int?)

/** The results part of a test result response. */
internal interface MimiTestResultResultsResponse {
    val overallHearingGrade: Int?
    val earSymmetry: MimiTestResultEarSymmetryResponse?
    val runsResults: List<MimiTestResultDataResponse>
}

/** One ear's PTT result: its grade, hearing percentage, dB loss and measured threshold curve. */
internal data class MimiPttTestResultDataResponse(
    override val ear: MimiTestResults.EarType,
    override val hearingGrade: Int?,
    override val error: MimiTestResultIssue?,
    override val warnings: List<MimiTestResultIssue>?,
    val hearingPercentage: Double?,
    val dbHearingLoss: Double?,
    val brararen: List<MimiTestResults.PTTDataPoint>?,
) : MimiTestResultDataResponse

/** One ear's MT result. */
internal data class MimiMtTestResultDataResponse(
    override val ear: MimiTestResults.EarType,
    override val hearingGrade: Int?,
    override val error: MimiTestResultIssue?,
    override val warnings: List<MimiTestResultIssue>?,
) : MimiTestResultDataResponse

/** The results of an MT test. */
internal data class MimiMtTestResultResultsResponse(
    override val overallHearingGrade: Int?,
    override val earSymmetry: MimiTestResultEarSymmetryResponse?,
    override val runsResults: List<MimiMtTestResultDataResponse>,
) : MimiTestResultResultsResponse

/** A test result as the server returns it. */
sealed interface MimiTestResultResponse {
    val id: String
    val timestamp: Long
    val metadata: Any?
}

/** An MT test result as the server returns it. */
internal data class MimiMtTestResultResponse(
    override val id: String,
    override val timestamp: Long,
    override val metadata: Any?,
    val results: MimiMtTestResultResultsResponse,
) : MimiTestResultResponse

/** A PTT test result as the server returns it. */
internal data class MimiPttTestResultResponse(
    override val id: String,
    override val timestamp: Long,
    override val metadata: Any?,
    val results: MimiPttTestResultResultsResponse,
) : MimiTestResultResponse
