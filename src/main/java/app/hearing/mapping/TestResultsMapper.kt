/*
 * Builds the combined latest results by sending the MT and PTT responses separately through
 * TestResultMapper. A missing response leaves that slot null. So does one whose mapped result is
 * not the expected subtype.
 */
package app.hearing.mapping

import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiMTTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiPTTTestResult
import io.mimi.sdk.core.model.tests.response.MimiLatestTestResultsResponse

class TestResultsMapper(private val mapper: TestResultMapper) {
    fun mapToTestResults(latestTestResultsV2: MimiLatestTestResultsResponse): MimiTestResults {
        val mtTestResult: MimiMTTestResult? = latestTestResultsV2.mt
            ?.let(mapper::mapTestResult)
            ?.let { it as? MimiMTTestResult }

        val pttTestResult: MimiPTTTestResult? = latestTestResultsV2.ptt
            ?.let(mapper::mapTestResult)
            ?.let { it as? MimiPTTTestResult }

        return MimiTestResults(mtTestResult, pttTestResult)
    }
}
