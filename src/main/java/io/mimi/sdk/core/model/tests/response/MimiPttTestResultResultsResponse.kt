/*
 * Carries a PTT test's results: an optional overall grade and ear symmetry, plus per-run data,
 * typed to the shared results interface.
 */
package io.mimi.sdk.core.model.tests.response

import io.mimi.sdk.core.internal.MsdkInternalApi

@MsdkInternalApi
internal data class MimiPttTestResultResultsResponse(
    override val overallHearingGrade: Int?,
    override val earSymmetry: MimiTestResultEarSymmetryResponse?,
    override val runsResults: List<MimiPttTestResultDataResponse>,
) : MimiTestResultResultsResponse
