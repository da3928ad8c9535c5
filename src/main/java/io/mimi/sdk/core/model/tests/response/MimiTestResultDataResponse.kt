/*
 * Defines the per-ear fields that every test result data response shares: which ear, a nullable
 * grade, an optional error and optional warnings.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.internal.MsdkInternalApi
import io.mimi.sdk.core.model.tests.MimiTestResultIssue
import io.mimi.sdk.core.model.tests.MimiTestResults

@MsdkInternalApi
internal interface MimiTestResultDataResponse {
    val ear: MimiTestResults.EarType
    val hearingGrade: Int?
    val error: MimiTestResultIssue?
    val warnings: List<MimiTestResultIssue>?
}
