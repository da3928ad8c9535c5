// Stand-in for the hearing-test SDK's test result model (io.mimi.sdk.core.model.tests), not in
// the tree and not served by a registry. Written from the app's callers: the latest MT and PTT
// results of a user, each with an overall grade and one result per ear.
package io.mimi.sdk.core.model.tests

import io.mimi.sdk.core.model.config.TestParadigm

/** The hearing grade score of a test (or ear); UNKNOWN when the server gave no score. */
data class HearingGrade(val score: Int?) {
    companion object {
        @JvmField
        val UNKNOWN = HearingGrade(null)

        @JvmStatic
        fun fromScore(score: Int?): HearingGrade = if (score == null) UNKNOWN else HearingGrade(score)
    }
}

/** A problem the server found in a test run, by code. */
data class MimiTestResultIssue(
    val code: Int,
    val message: String? = null,
) {
    val reason: MimiTestResultIssueReason get() = MimiTestResultIssueReason.forCode(code)
}

/** One test result (MT or PTT). */
sealed interface MimiTestResult {
    val id: String
    val timestamp: Long
    val overallHearingGrade: HearingGrade
    val earSymmetry: MimiTestResultEarSymmetry?

    /** When the test was taken. */
    val testDate: java.util.Date get() = java.util.Date(timestamp)
}

/** How similar the two ears' results are. */
data class MimiTestResultEarSymmetry(val score: Int?) {
    companion object {
        /** The symmetry of a server response; null when the server gave none. */
        @JvmStatic
        fun fromResponse(response: io.mimi.sdk.core.model.tests.response.MimiTestResultEarSymmetryResponse?): MimiTestResultEarSymmetry? =
            response?.let { MimiTestResultEarSymmetry(it.score) }
    }
}

/** A measured hearing threshold curve of one ear, submitted to the server. */
data class MimiTestBrararen(val dataPoints: List<MimiTestResults.PTTDataPoint>)

/** The latest MT and PTT results of the user. */
data class MimiTestResults(
    val mt: MimiMTTestResult?,
    val ptt: MimiPTTTestResult?,
) {
    /** The paradigm of the newer of the two results, NONE when there is none. */
    fun latestTakenTestType(): TestParadigm {
        val mtTime = mt?.timestamp
        val pttTime = ptt?.timestamp
        return when {
            mtTime == null && pttTime == null -> TestParadigm.NONE
            pttTime == null -> TestParadigm.MT
            mtTime == null -> TestParadigm.PTT
            pttTime >= mtTime -> TestParadigm.PTT
            else -> TestParadigm.MT
        }
    }

    enum class EarType {
        LEFT,
        RIGHT,
        BOTH,
    }

    data class PTTDataPoint(val frequency: Double, val threshold: Double)

    data class MimiMTTestResultData(
        val ear: EarType,
        val hearingGrade: HearingGrade,
        override val error: MimiTestResultIssue?,
        val warnings: List<MimiTestResultIssue>,
    ) : MimiTestResultRun

    data class MimiPTTTestResultData(
        val hearingPercentage: Double?,
        val dbHearingLoss: Double?,
        val brararen: List<PTTDataPoint>,
        val ear: EarType,
        val hearingGrade: HearingGrade,
        override val error: MimiTestResultIssue?,
        val warnings: List<MimiTestResultIssue>,
    ) : MimiTestResultRun

    data class MimiMTTestResult(
        override val id: String,
        override val timestamp: Long,
        override val overallHearingGrade: HearingGrade,
        val metadata: Any?,
        override val earSymmetry: MimiTestResultEarSymmetry?,
        val resultsPerEar: List<MimiMTTestResultData>,
    ) : MimiTestResult {
        val results: List<MimiMTTestResultData> get() = resultsPerEar
    }

    data class MimiPTTTestResult(
        override val id: String,
        override val timestamp: Long,
        override val overallHearingGrade: HearingGrade,
        val metadata: Any?,
        override val earSymmetry: MimiTestResultEarSymmetry?,
        val resultsPerEar: List<MimiPTTTestResultData>,
    ) : MimiTestResult {
        val results: List<MimiPTTTestResultData> get() = resultsPerEar
    }
}

/** One ear's result within a test result, with the issue the server found in it (if any). */
interface MimiTestResultRun {
    val error: MimiTestResultIssue?
}

/** The ears' results of a test result, whichever its kind (the submitted test's answer is read so). */
val MimiTestResult.results: List<MimiTestResultRun>
    get() = when (this) {
        is MimiTestResults.MimiMTTestResult -> resultsPerEar
        is MimiTestResults.MimiPTTTestResult -> resultsPerEar
    }
